/*
 * Factory contract for what the native renderer needs: a renderer, emoji lookup, an action view
 * model and an optional renderer config.
 */
package com.atlassian.mobilekit.renderer.nativerenderer;

import com.atlassian.mobilekit.module.actions.service.ActionService;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;
import com.atlassian.mobilekit.module.editor.service.ActionViewModel;
import com.atlassian.mobilekit.renderer.core.RendererComponent;

public interface NativeRendererComponent extends RendererComponent {

    Renderer createRenderer();

    EmojiGetter createEmojiGetter();

    ActionViewModel createActionViewModel();

    @Deprecated
    default ActionService createActionService() {
        // Returns null by default, so callers must cope with implementations that provide no
        // action service.
        return null;
    }

    default NativeRendererConfig nativeRendererConfig() {
        // Builds a new default config on every call; overriding this method supplies custom
        // settings.
        return new NativeRendererConfig();
    }

}
