/*
 * Static factory for a plain message view: a RobotoTextView with a white background, the text87
 * color, the Roboto Light typeface and equal padding on all four sides.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;

import com.devspark.robototextview.widget.RobotoTextView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.RobotoTypefaceUtil;

public class OpsGenieTextViewCreator {

    public static RobotoTextView getEmptyRobotoLightTextView(Context context,String messageText, int paddingDp){
        RobotoTextView robotoTextView = new RobotoTextView(context);
        robotoTextView.setBackgroundColor(ResourceUtil.getColor(android.R.color.white));
        robotoTextView.setTextColor(ResourceUtil.getColor(R.color.text87));

        // paddingDp is converted to pixels once and that one pixel value is used for all four
        // sides.
        int padding = CommonUtilities.convertDpToPx(paddingDp);

        RobotoTypefaceUtil.setRobotoLight(robotoTextView);

        robotoTextView.setPadding(padding, padding, padding, padding);
        robotoTextView.setText(messageText);

        return robotoTextView;
    }

}
