/*
 * Binds one encrypted note row: a ConstraintLayout root with an OGRoundedCornerLayout container in
 * place of a note text, plus date and owner texts, a divider view and a dot image. inflate creates
 * the row, attaches it only if asked, and then calls bind. bind finds the five children by id in a
 * fixed order and returns a holder with final fields. If any child is absent, it throws an
 * exception naming the first missing id.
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
import com.brinolix.opsgenie.ui.common.widget.OGRoundedCornerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailNoteEncryptedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGRoundedCornerLayout progressBarContainer;

    @NonNull
    public final OGTextView textViewDate;

    @NonNull
    public final OGTextView textViewOwner;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final AppCompatImageView viewDot;

    private ItemAlertDetailNoteEncryptedBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGRoundedCornerLayout progressBarContainer, @NonNull OGTextView textViewDate,
            @NonNull OGTextView textViewOwner, @NonNull View viewDivider, @NonNull AppCompatImageView viewDot) {
        this.rootView = rootView;
        this.progressBarContainer = progressBarContainer;
        this.textViewDate = textViewDate;
        this.textViewOwner = textViewOwner;
        this.viewDivider = viewDivider;
        this.viewDot = viewDot;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailNoteEncryptedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailNoteEncryptedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the row's own root. The parent, if given, only shapes
        // layout params, and attaching is a separate step.
        View root = inflater.inflate(R.layout.item_alert_detail_note_encrypted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because attaching happens first, a failing bind leaves the row in the parent without a
        // binding.
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailNoteEncryptedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The container is checked first, then date, owner, divider and dot. A row lacking
            // both the container and the dot reports progress_bar_container, since the search
            // stops at the first failure.
            id = R.id.progress_bar_container;
            OGRoundedCornerLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_owner;
            OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwner == null) {
                break missingId;
            }

            // Example: if container, date and owner are found but view_divider is not, the break
            // happens here and id names view_divider. view_dot is never looked up.
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_dot;
            AppCompatImageView viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // All five children are present here. The cast to ConstraintLayout still throws
            // ClassCastException for any other root type.
            return new ItemAlertDetailNoteEncryptedBinding((ConstraintLayout) rootView,
                    progressBarContainer, textViewDate, textViewOwner, viewDivider, viewDot);
        }
        // id holds the id from the failed lookup. getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
