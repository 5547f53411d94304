/*
 * Labeled single-line input cell: it inflates its layout into itself, pads itself, and takes its
 * TextInputLayout hint from the first TextViewCell styleable attribute. AlertCreateActivity reads
 * the entered text through getDescTextView.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;

public class AlertCreateTextViewCell extends RelativeLayout {

    private TextView descTextView;
    private TextInputLayout textInputLayout;

    public AlertCreateTextViewCell(Context context) {
        super(context);
        init(context, null);

    }

    public AlertCreateTextViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public AlertCreateTextViewCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All constructors share this setup, so cells declared in XML and cells built in code are laid
     * out the same way.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewCell);
        // First attribute of TextViewCell holds the hint label
        String labelText = typedArray.getString(0);
        // Recycled once the label is read; the TypedArray must not be used after this.
        typedArray.recycle();

        inflate(getContext(), R.layout.alert_create_text_view_cell, this);
        int vertivalPadding = (int) getResources().getDimension(R.dimen.alert_cell_padding);
        // The left padding is twice the base value. Example: a dimension of 8px gives padding 16,
        // 8, 8, 8.
        setPadding(2 * vertivalPadding, vertivalPadding, vertivalPadding, vertivalPadding);

        descTextView = (TextView) findViewById(R.id.descTxtView);
        textInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        textInputLayout.setHint(labelText);
    }

    public TextView getDescTextView() {
        return descTextView;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

}
