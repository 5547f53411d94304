/*
 * A variant of OpsGenieBaseView whose only change is switching on the inherited isTabsEnabled flag
 * during init; each constructor just delegates to the base view.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class OpsGenieBaseViewWithTabs extends OpsGenieBaseView{

    public OpsGenieBaseViewWithTabs(Context context) {
        super(context);
    }

    public OpsGenieBaseViewWithTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpsGenieBaseViewWithTabs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs, Context context, int defStyle) {
        // The flag is set before calling super so that it is already true when the inherited init
        // runs.
        isTabsEnabled = true;
        super.init(attrs, context, defStyle);
    }

}
