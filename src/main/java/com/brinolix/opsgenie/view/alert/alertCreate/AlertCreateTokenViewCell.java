/*
 * Labeled token input cell with an optional add button. Two TokenViewCell styleable attributes
 * decide whether the button is shown and what hint the TextInputLayout carries.
 * AlertCreateActivity attaches the button's click listener and reads and writes tokens through
 * getTokenTextView.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brinolix.opsgenie.R;
import com.tokenautocomplete.TokenCompleteTextView;

public class AlertCreateTokenViewCell extends RelativeLayout {

    private Button addButton;
    private TokenNameCompletionView tokenTextView;
    private TextInputLayout textInputLayout;

    public AlertCreateTokenViewCell(Context context) {
        super(context);
        init(context, null);

    }

    public AlertCreateTokenViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public AlertCreateTokenViewCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All constructors share this setup; the button's visibility and the label come only from the
     * styleable attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TokenViewCell);
        // Attribute 0: add button visibility, attribute 1: hint label
        boolean isAddButtonVisible = typedArray.getBoolean(0, false);
        String labelText = typedArray.getString(1);
        // Recycled once both values are read; the TypedArray must not be used after this.
        typedArray.recycle();

        inflate(getContext(), R.layout.alert_create_token_view_cell, this);

        int vertivalPadding = (int) getResources().getDimension(R.dimen.alert_cell_padding);
        // The left padding is twice the base value, the same layout as AlertCreateTextViewCell.
        setPadding(2 * vertivalPadding, vertivalPadding, vertivalPadding, vertivalPadding);

        textInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        tokenTextView = (TokenNameCompletionView) findViewById(R.id.tokenTextView);
        // Duplicate tokens are rejected, so a name selected twice shows up once.
        tokenTextView.allowDuplicates(false);
        tokenTextView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        addButton = (Button) findViewById(R.id.add_button);

        textInputLayout.setHint(labelText);

        // When the add button is enabled, input type 0 turns off typing, so tokens in this cell
        // only come from the add flow or from code. Otherwise the button keeps its layout
        // visibility and the field stays editable.
        if(isAddButtonVisible){
            addButton.setVisibility(View.VISIBLE);
            tokenTextView.setInputType(0);
        }
    }

    public TokenNameCompletionView getTokenTextView() {
        return tokenTextView;
    }

    public Button getButton() {
        return addButton;
    }

}
