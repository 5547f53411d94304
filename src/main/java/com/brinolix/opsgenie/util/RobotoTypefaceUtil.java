/*
 * Applies typefaces from the robototextview library to a TextView; each named helper passes a
 * fixed style code to setTypeface, which obtains the typeface for the view's own context.
 */
package com.brinolix.opsgenie.util;

import android.widget.TextView;

import com.devspark.robototextview.util.RobotoTextViewUtils;
import com.devspark.robototextview.util.RobotoTypefaceManager;

public class RobotoTypefaceUtil
{
    public static void setTypeface(final int style, TextView textView)
    {
        RobotoTextViewUtils.setTypeface(textView, RobotoTypefaceManager.obtainTypeface(textView.getContext(), style));
    }

    /**
     * The style codes are passed unchanged to RobotoTypefaceManager.obtainTypeface.
     */
    public static void setRobotoLight(TextView textView){
        setTypeface(2, textView);
    }
    public static void setRobotoThin(TextView textView){
        setTypeface(0, textView);
    }
    public static void setRobotoRegular(TextView textView){
        setTypeface(4, textView);
    }
    public static void setRobotoMedium(TextView textView){
        setTypeface(6, textView);
    }
}
