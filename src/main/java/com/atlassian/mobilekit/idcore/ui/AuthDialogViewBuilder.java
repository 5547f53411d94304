/*
 * Collects an optional title, message and up to two buttons, then inflates them into a dialog
 * view. Each resource-id overload resolves its text through the context at once and delegates to
 * the value overload, so setters may come in any order and a later call overwrites an earlier one.
 * build() inflates a container, fills its inner frame with the content layout and hides every part
 * whose text is null or empty. Each call to build() inflates fresh views from the current values.
 */
package com.atlassian.mobilekit.idcore.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.atlassian.mobilekit.idcore.R;

public class AuthDialogViewBuilder {
    private final LayoutInflater inflater;
    private final ViewGroup container;
    /**
     * Used only to resolve resource ids into text when a setter is called.
     */
    private final Context context;
    private String title;
    private CharSequence message;
    private String posBtnText;
    private String negBtnText;
    private View.OnClickListener posClickListener;
    private View.OnClickListener negClickListener;

    public AuthDialogViewBuilder(LayoutInflater inflater, ViewGroup container, Context context) {
        this.inflater = inflater;
        this.container = container;
        this.context = context;
    }

    public AuthDialogViewBuilder title(int titleId) {
        return this.title(context.getString(titleId));
    }

    public AuthDialogViewBuilder title(String title) {
        this.title = title;
        return this;
    }

    public AuthDialogViewBuilder message(int messageId) {
        // getText keeps styled spans in the message, while the title and button overloads use
        // getString and get plain text.
        return this.message(context.getText(messageId));
    }

    public AuthDialogViewBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public AuthDialogViewBuilder positiveButton(int positiveButtonId, View.OnClickListener onClickListener) {
        return this.positiveButton(context.getString(positiveButtonId), onClickListener);
    }

    public AuthDialogViewBuilder positiveButton(String positiveButtonText, View.OnClickListener onClickListener) {
        this.posBtnText = positiveButtonText;
        this.posClickListener = onClickListener;
        return this;
    }

    public AuthDialogViewBuilder negativeButton(int negativeButtonId, View.OnClickListener onClickListener) {
        return this.negativeButton(context.getString(negativeButtonId), onClickListener);
    }

    public AuthDialogViewBuilder negativeButton(String negativeButtonText, View.OnClickListener onClickListener) {
        this.negBtnText = negativeButtonText;
        this.negClickListener = onClickListener;
        return this;
    }

    public View build() {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // decides where the returned view goes.
        final View rootView = inflater.inflate(R.layout.idcore_dialog_container, container, false);

        final FrameLayout contentContainer = rootView.findViewById(R.id.dialog_container);
        // With a non-null root, inflate attaches the content to the frame and returns the frame
        // itself, so the lookups below search the frame.
        final View contentView = inflater.inflate(R.layout.idcore_dialog_content, contentContainer);

        AppCompatTextView titleText = contentView.findViewById(R.id.title);
        // isEmpty is true for null and for zero length, so a part that was never set is hidden
        // rather than shown blank.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        AppCompatTextView messageText = contentView.findViewById(R.id.message);
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setText(message);
        }

        // Buttons are looked up from the root, so they are found anywhere in the whole inflated
        // tree.
        Button positiveButton = rootView.findViewById(R.id.positive_btn);
        if (TextUtils.isEmpty(posBtnText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(posBtnText);
            // A null listener leaves the button visible with no click action.
            positiveButton.setOnClickListener(posClickListener);
        }

        Button negativeButton = rootView.findViewById(R.id.negative_btn);
        if (TextUtils.isEmpty(negBtnText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negBtnText);
            negativeButton.setOnClickListener(negClickListener);
        }

        return rootView;
    }

}
