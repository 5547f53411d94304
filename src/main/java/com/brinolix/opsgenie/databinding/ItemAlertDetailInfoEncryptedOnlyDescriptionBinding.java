/*
 * Binds the layout used when only the description is encrypted: a ConstraintLayout root holding an
 * OGRoundedCornerLayout container and an OGTextView for the title. inflate inflates without
 * attaching, attaches on request and then calls bind. bind finds the container and the title by
 * id, in that order, and builds the holder or throws on the first one it cannot find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRoundedCornerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailInfoEncryptedOnlyDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGRoundedCornerLayout progressBarContainer;

    @NonNull
    public final OGTextView textViewTitle;

    private ItemAlertDetailInfoEncryptedOnlyDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGRoundedCornerLayout progressBarContainer, @NonNull OGTextView textViewTitle) {
        this.rootView = rootView;
        this.progressBarContainer = progressBarContainer;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedOnlyDescriptionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedOnlyDescriptionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the layout root itself. The parent argument only lends
        // layout params, and attaching is handled by the check below.
        View root = inflater.inflate(R.layout.item_alert_detail_info_encrypted_only_description, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedOnlyDescriptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The container is looked up first. If it is missing, the title is never searched, and
            // the message names progress_bar_container.
            id = R.id.progress_bar_container;
            OGRoundedCornerLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Both children exist at this point. The cast still requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ItemAlertDetailInfoEncryptedOnlyDescriptionBinding((ConstraintLayout) rootView,
                    progressBarContainer, textViewTitle);
        }
        // This is reached only after a break. getResourceName maps the failing int id to its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
