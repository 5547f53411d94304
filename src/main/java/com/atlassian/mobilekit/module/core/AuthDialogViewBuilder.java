/*
 * Assembles the auth dialog view. Callers set a title, a message and up to two buttons through
 * chained setters, then call build() to inflate a container layout, place the content layout
 * inside it and fill in the fields. Any part left unset or empty is hidden rather than shown
 * blank. The resource-id overloads resolve text through the stored Context at call time and
 * forward to the String or CharSequence versions, so the last setter call for each part wins.
 */
package com.atlassian.mobilekit.module.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.atlassian.mobilekit.module.authentication.tokens.R;

public class AuthDialogViewBuilder {
    private final ViewGroup container;
    private final Context context;
    private final LayoutInflater inflater;
    private CharSequence message;
    private String negBtnText;
    private View.OnClickListener negClickListener;
    private String posBtnText;
    private View.OnClickListener posClickListener;
    private String title;

    public AuthDialogViewBuilder(LayoutInflater inflater, ViewGroup container, Context context) {
        this.inflater = inflater;
        this.container = container;
        this.context = context;
    }

    public AuthDialogViewBuilder title(int resId) {
        return title(this.context.getString(resId));
    }

    public AuthDialogViewBuilder title(String title) {
        this.title = title;
        return this;
    }

    public AuthDialogViewBuilder message(int resId) {
        // Uses getText rather than getString so that styling spans in the string resource reach
        // the message view.
        return message(this.context.getText(resId));
    }

    public AuthDialogViewBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public AuthDialogViewBuilder positiveButton(int resId, View.OnClickListener listener) {
        return positiveButton(this.context.getString(resId), listener);
    }

    /**
     * Text and listener are stored together. A listener given with null or empty text is never
     * attached, because build hides that button.
     */
    public AuthDialogViewBuilder positiveButton(String posBtnText, View.OnClickListener listener) {
        this.posBtnText = posBtnText;
        this.posClickListener = listener;
        return this;
    }

    public AuthDialogViewBuilder negativeButton(int resId, View.OnClickListener listener) {
        return negativeButton(this.context.getString(resId), listener);
    }

    public AuthDialogViewBuilder negativeButton(String negBtnText, View.OnClickListener listener) {
        this.negBtnText = negBtnText;
        this.negClickListener = listener;
        return this;
    }

    public View build() {
        // Passing the container with attachToRoot false lets the root take layout params from that
        // parent, while adding the view to a parent is left to the caller.
        View view = this.inflater.inflate(R.layout.authtoken_dialog_container, this.container, false);
        // The content goes into the FrameLayout with id dialog_container inside the new root, and
        // the later findViewById calls search that whole tree.
        this.inflater.inflate(R.layout.authtoken_dialog_content, (FrameLayout) view.findViewById(R.id.dialog_container));
        AppCompatTextView titleView = (AppCompatTextView) view.findViewById(R.id.title);
        if (TextUtils.isEmpty(this.title)) {
            // 8 is View.GONE, so a missing title takes no layout space. The same value hides the
            // message and both buttons below.
            titleView.setVisibility(8);
        } else {
            titleView.setText(this.title);
        }
        AppCompatTextView messageView = (AppCompatTextView) view.findViewById(R.id.message);
        if (TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(8);
        } else {
            messageView.setText(this.message);
        }
        Button posBtn = (Button) view.findViewById(R.id.positive_btn);
        if (TextUtils.isEmpty(this.posBtnText)) {
            posBtn.setVisibility(8);
        } else {
            posBtn.setText(this.posBtnText);
            posBtn.setOnClickListener(this.posClickListener);
        }
        Button negBtn = (Button) view.findViewById(R.id.negative_btn);
        if (TextUtils.isEmpty(this.negBtnText)) {
            negBtn.setVisibility(8);
        } else {
            negBtn.setText(this.negBtnText);
            negBtn.setOnClickListener(this.negClickListener);
        }
        return view;
    }
}
