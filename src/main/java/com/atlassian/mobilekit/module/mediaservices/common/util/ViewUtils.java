/*
 * Static view helpers that mostly tolerate null. Given a null view, each does nothing or returns
 * 0, so callers need no checks of their own. The card helpers resolve dimension resources to pixel
 * floats, then pass them to the float overloads, which ignore negative values.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class ViewUtils {

    /**
     * Change the visibility of a view.
     *
     * @param view the view whose visibility will change
     * @param visibility the visibility to set to the view
     * @return true if the visibility changes, false otherwise
     */
    public static boolean changeVisibility(View view, int visibility) {
        // An unchanged visibility is skipped, so the result reports only a real change, which the
        // Runnable overload relies on.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            return true;
        }

        return false;
    }

    public static void changeVisibility(View view, int visibility, Runnable postRunnable) {
        if (changeVisibility(view, visibility)) {
            // postRunnable runs synchronously and only when the visibility actually changed, so it
            // must be non-null in that case.
            postRunnable.run();
        }
    }

    /**
     * Setting CardView corner radius.
     *
     * @param view the CardView
     * @param dimenResId dimension resource id
     */
    public static void setCardViewRadius(CardView view, int dimenResId) {
        if (view == null) return;
        // getDimension returns pixels scaled for the display; for example, 4dp on a 2x screen
        // gives 8f.
        setCardViewRadius(view, view.getContext().getResources().getDimension(dimenResId));
    }

    public static void setCardViewRadius(CardView view, float radius) {
        if (view == null || radius < 0) return;
        view.setRadius(radius);
    }

    /**
     * Setting CardView elevation.
     *
     * @param view the CardView
     * @param elevation the elevation
     */
    public static void setCardViewElevation(CardView view, float elevation) {
        if (view == null) return;
        if (elevation < 0)
            return;

        // Zero elevation turns compat padding off so the card gains no extra inset for a shadow,
        // and any positive elevation turns it back on.
        if (elevation == 0) {
            view.setUseCompatPadding(false);
        }
        else {
            view.setUseCompatPadding(true);
        }

        view.setCardElevation(elevation);
        // The maximum elevation is matched to the elevation just set.
        view.setMaxCardElevation(elevation);
    }

    public static void setCardViewElevation(CardView view, int dimenResId) {
        if (view == null) return;
        setCardViewElevation(view, view.getContext().getResources().getDimension(dimenResId));
    }

    public static int getTextViewLineCount(TextView textView) {
        // A null view reads as zero lines, just as the two getters below give 0 for a null view.
        return (textView != null) ? textView.getLineCount() : 0;
    }

    public static int getTextViewLineHeight(TextView textView) {
        return (textView != null) ? textView.getLineHeight() : 0;
    }

    public static int getViewHeight(View view) {
        return (view != null) ? view.getHeight() : 0;
    }

    public static void setTextViewMaxLines(TextView textView, int maxLines) {
        if (textView == null) return;
        textView.setMaxLines(maxLines);
    }

    public static void setTextViewText(TextView textView, int stringResId) {
        if (textView == null) return;
        textView.setText(stringResId);
    }

    public static void setTextViewText(TextView textView, String text) {
        if (textView == null) return;
        textView.setText(text);
    }

    public static void setTextViewColor(TextView textView, int colorResId) {
        if (textView == null) return;
        // Context.getColor resolves the color resource id to an ARGB value, and it exists only
        // from API 23.
        textView.setTextColor(textView.getContext().getColor(colorResId));
    }

    public static void setImageViewDrawable(ImageView imageView, int drawableId) {
        if (imageView == null) return;
        imageView.setImageResource(drawableId);
    }
}
