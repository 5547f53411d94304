/*
 * Binds one decrypted note row: a ConstraintLayout root holding date, note and owner texts, a
 * divider view and a dot image. inflate inflates without attaching, attaches when asked, and then
 * calls bind on the new root. bind resolves the five children in a fixed order. It returns a
 * holder of final references, or throws naming the first child that could not be found.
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

public final class ItemAlertDetailNoteDecryptedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGTextView textViewDate;

    @NonNull
    public final OGTextView textViewNote;

    @NonNull
    public final OGTextView textViewOwner;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final AppCompatImageView viewDot;

    private ItemAlertDetailNoteDecryptedBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGTextView textViewDate, @NonNull OGTextView textViewNote,
            @NonNull OGTextView textViewOwner, @NonNull View viewDivider, @NonNull AppCompatImageView viewDot) {
        this.rootView = rootView;
        this.textViewDate = textViewDate;
        this.textViewNote = textViewNote;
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
    public static ItemAlertDetailNoteDecryptedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailNoteDecryptedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the note row's root. With true it would return the
        // parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.item_alert_detail_note_decrypted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A missing child therefore throws while the row is already
        // attached to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailNoteDecryptedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order is date, note, owner, divider, dot. Each id is assigned just before its
            // lookup, so id always names the view being searched when a break happens.
            id = R.id.text_view_date;
            OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_note;
            OGTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
            if (textViewNote == null) {
                break missingId;
            }

            id = R.id.text_view_owner;
            OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwner == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Example: with every child present except view_dot, four checks pass and this one
            // fails, so the message names view_dot.
            id = R.id.view_dot;
            AppCompatImageView viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // Reaching this line means all five children exist. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemAlertDetailNoteDecryptedBinding((ConstraintLayout) rootView, textViewDate,
                    textViewNote, textViewOwner, viewDivider, viewDot);
        }
        // This is reached only after a break. getResourceName converts the failing int id to its
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
