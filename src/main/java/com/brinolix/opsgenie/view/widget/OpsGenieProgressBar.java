/*
 * A progress bar whose indeterminate drawable is tinted with a configurable color. The color is
 * read from the OpsGenieProgressBar styleable at construction and applied again whenever
 * setIndeterminateColor changes it.
 */
package com.brinolix.opsgenie.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.brinolix.opsgenie.R;

public class OpsGenieProgressBar extends ProgressBar {

    /**
     * Stays white unless the XML attribute or setIndeterminateColor supplies another color.
     */
    private int indeterminateColor = Color.WHITE;

    public OpsGenieProgressBar(Context context) {
        super(context);
        init(null, 0);
    }

    public OpsGenieProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public OpsGenieProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.OpsGenieProgressBar, defStyle, 0);
        // Index 0 is the styleable's color entry; when it is absent, the current field value,
        // white, is kept.
        indeterminateColor = a.getColor(0, indeterminateColor);
        a.recycle();
        applyIndeterminateColor();
    }

    /**
     * SRC_IN replaces the drawable's colors with the tint while keeping its alpha; below Honeycomb
     * no filter is applied, although the field is still updated.
     */
    private void applyIndeterminateColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getIndeterminateDrawable().setColorFilter(indeterminateColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public int getIndeterminateColor() {
        return indeterminateColor;
    }

    public void setIndeterminateColor(int indeterminateColor) {
        this.indeterminateColor = indeterminateColor;
        applyIndeterminateColor();
    }
}
