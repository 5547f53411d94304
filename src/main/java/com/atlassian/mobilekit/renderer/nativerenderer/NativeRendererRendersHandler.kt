/*
 * Builds the set of render handlers the native renderer uses to draw text, images, mentions,
 * media, smart links, emoji, panels, code blocks and actions. Calling the interface like a
 * function goes through the companion's invoke, which returns a private implementation that hands
 * each handler interface to a separate delegate object. The mention delegate is chosen by whether
 * a profile fetcher factory is supplied: with one, mention clicks can open a profile card, and
 * without one the default mention handler is used.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Html.ImageGetter
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.editor.render.EmojiRender
import com.atlassian.mobilekit.module.editor.render.MediaFileRender
import com.atlassian.mobilekit.module.editor.render.MentionRender
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.renderer.core.render.CodeBlockRender
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.PanelRender
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender

import kotlinx.coroutines.CoroutineScope

interface NativeRendererRendersHandler : TextRender.Handler, ImageRender.Handler, MentionRender.Handler, MediaFileRender.Handler,
    SmartLinkRender.Handler, EmojiRender.Handler, PanelRender.Handler, CodeBlockRender.Handler, ActionRender.Handler {

    companion object {
        /**
         * Lets callers write NativeRendererRendersHandler(...) as if calling a constructor, while
         * the implementation class stays private.
         */
        operator fun invoke(
            context: Context,
            imageGetter: ImageGetter?,
            emojiGetter: EmojiGetter?,
            cloudConfig: CloudConfig?,
            nativeRendererConfig: NativeRendererConfig,
            profileFetcherFactory: ProfileFetcherFactory?,
            scope: CoroutineScope
        ): NativeRendererRendersHandler =
            NativeRendererRendersHandlerImpl(context, imageGetter, emojiGetter, cloudConfig, nativeRendererConfig, profileFetcherFactory, scope)
    }

    /**
     * Opens a profile card for the clicked mention's id, but only when the config flag is on and
     * the context resolves to a FragmentActivity; in any other case the click does nothing.
     */
    class ShowProfileCardClickListener(private val context: Context, private val nativeRendererConfig: NativeRendererConfig, private val profileFetcherFactory: ProfileFetcherFactory) : MentionClickListener {
        override fun onMentionClick(id: String, mention: String?, accessLevel: Mention.AccessLevel?, view: View) {
            if (nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled) {
                (context.resolveActivity() as? FragmentActivity)
                    ?.let {
                        // Profile actions are ignored by this empty listener, so the card can be
                        // shown but its action buttons trigger nothing here.
                        ProfileCardBuilder.withConfig(object : OnProfileActionClickListener {
                            override fun onProfileActionClicked(actionResId: Int, profile: Profile?) {}
                        }, profileFetcherFactory)
                            .withProfile(id)
                            .build()
                            .startDisplay(it)
                    }
            }
        }
    }

    /**
     * Mention handler used when a profile fetcher factory exists; it differs from the default only
     * in starting with a click listener that shows profile cards.
     */
    private class MentionRenderProfileCardHandler(
        context: Context,
        nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory
    ) : MentionRender.Handler {

        /**
         * Starts null, so no mention is treated as the user's own until a caller assigns a
         * predicate.
         */
        override var selfMention: ((String) -> Boolean)? = null

        override var mentionClickListener: MentionClickListener? =
            ShowProfileCardClickListener(context, nativeRendererConfig, profileFetcherFactory)
    }

    /**
     * Every handler member except onUrlClickListener is forwarded to the delegate named after
     * "by". Each delegate is created once, from the constructor arguments, when the instance is
     * built.
     */
    private class NativeRendererRendersHandlerImpl(
        context: Context,
        imageGetter: ImageGetter?,
        emojiGetter: EmojiGetter?,
        cloudConfig: CloudConfig?,
        nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory?,
        scope: CoroutineScope
    ) : NativeRendererRendersHandler,
        TextRender.Handler by TextRender.DefaultHandler(),
        ImageRender.Handler by ImageRender.DefaultHandler(context, imageGetter),
        MentionRender.Handler by getMentionRenderHandler(context, nativeRendererConfig, profileFetcherFactory),
        MediaFileRender.Handler by MediaFileRender.DefaultHandler(),
        SmartLinkRender.Handler by SmartLinkRender.DefaultHandler(cloudConfig, nativeRendererConfig, scope),
        CodeBlockRender.Handler by CodeBlockRender.DefaultHandler(scope),
        EmojiRender.Handler by EmojiRender.DefaultHandler(emojiGetter),
        ActionRender.Handler by ActionRender.DefaultHandler() {

        /**
         * Implemented here rather than delegated, and starts null, so URL clicks are not routed
         * anywhere until a caller sets a listener.
         */
        override var onUrlClickListener: OnUrlClickListener? = null

        companion object {
            /**
             * Kept in the companion so the delegation clause can call it before the instance
             * exists. For example, a null factory yields MentionRender.DefaultHandler(), and a
             * non-null one yields the profile-card handler.
             */
            fun getMentionRenderHandler(
                context: Context,
                nativeRendererConfig: NativeRendererConfig,
                profileFetcherFactory: ProfileFetcherFactory?
            ): MentionRender.Handler =
                if (profileFetcherFactory != null) {
                    MentionRenderProfileCardHandler(context, nativeRendererConfig, profileFetcherFactory)
                } else {
                    MentionRender.DefaultHandler()
                }
        }
    }
}
