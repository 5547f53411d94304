package com.atlassian.mobilekit.module.actions;

import android.text.Editable;

import com.atlassian.mobilekit.module.editor.content.Content;
import com.atlassian.mobilekit.module.renderer.core.TypeRender;
import com.atlassian.mobilekit.renderer.core.BaseRenderer;

/**
 * Extends the common TypeRender functionality to
 * represent Action and Decision nodes, which are inline by nature
 * that is why we need to insert some invisible markup for these nodes
 * to be sure that they are rendered inline as expected.
 */
public abstract class ActionDecisionBaseRender extends TypeRender {
    ActionDecisionBaseRender(BaseRenderer renderer) {
        super(renderer);
    }

    /**
     * Appends an invisible left-to-right mark before the node's content. Each node adds one such
     * character on each side in the editable.
     */
    @Override
    public void from(Editable editable, Content content) {
        // mark
        editable.append('\u200E');
        super.from(editable, content);
    }

    @Override
    public void end(Editable editable, Content content) {
        // mark
        editable.append('\u200E');
        super.end(editable, content);
    }

    /**
     * Always false, so action and decision nodes are treated as inline rather than as block
     * containers.
     */
    @Override
    public boolean isBlockContainer() {
        return false;
    }
}
