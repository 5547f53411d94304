/*
 * Renders a decision node by applying DecisionSpanner over the node's start-to-end range when the
 * node closes.
 */
package com.atlassian.mobilekit.module.actions;

import android.text.Editable;

import com.atlassian.mobilekit.module.editor.content.Content;
import com.atlassian.mobilekit.renderer.core.BaseRenderer;

public class DecisionRender extends ActionDecisionBaseRender {

    private final DecisionSpanner decisionSpanner = new DecisionSpanner();

    public DecisionRender(BaseRenderer renderer) {
        super(renderer);
    }

    @Override
    public void end(Editable editable, Content content) {
        // super.end runs first, so the closing mark is already in the editable when the span is
        // applied.
        super.end(editable, content);
        decisionSpanner.apply(getRenderer().getContext(), editable, getStart(), getEnd());
    }
}
