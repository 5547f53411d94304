/*
 * Binds the info error item: a ConstraintLayout root holding an error icon, an error message text
 * and a title text. Both inflate overloads lead to bind after optional attachment to a parent.
 * bind resolves the three children by id and returns a holder of final references, or throws
 * naming the first absent id.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailInfoErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconError;

    @NonNull
    public final OGTextView textError;

    @NonNull
    public final OGTextView textViewTitle;

    private ItemAlertDetailInfoErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconError, @NonNull OGTextView textError,
            @NonNull OGTextView textViewTitle) {
        this.rootView = rootView;
        this.iconError = iconError;
        this.textError = textError;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailInfoErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailInfoErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent. Attaching is then
        // done explicitly, only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_alert_detail_info_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required child is missing, the exception comes
        // after the view is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailInfoErrorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks run icon, error text, then title. For example, a layout lacking only
            // text_view_title passes the first two checks and fails on the third, so the message
            // names text_view_title.
            id = R.id.icon_error;
            AppCompatImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError == null) {
                break missingId;
            }

            id = R.id.text_error;
            OGTextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, after all children were found.
            return new ItemAlertDetailInfoErrorBinding((ConstraintLayout) rootView, iconError, textError,
                    textViewTitle);
        }
        // id holds the id whose lookup returned null, because each check assigns id just before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
