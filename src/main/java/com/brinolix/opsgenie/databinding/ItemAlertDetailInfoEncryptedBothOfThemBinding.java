/*
 * Binds the layout shown while both title and description are encrypted: a ConstraintLayout root
 * with two OGRoundedCornerLayout containers, one for the description and one for the title, and no
 * text views. inflate builds the view tree and optionally attaches it, then hands the root to
 * bind. bind resolves the two containers by id and returns a holder whose fields never change
 * afterwards.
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

public final class ItemAlertDetailInfoEncryptedBothOfThemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGRoundedCornerLayout descriptionProgressBarContainer;

    @NonNull
    public final OGRoundedCornerLayout titleProgressBarContainer;

    private ItemAlertDetailInfoEncryptedBothOfThemBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGRoundedCornerLayout descriptionProgressBarContainer,
            @NonNull OGRoundedCornerLayout titleProgressBarContainer) {
        this.rootView = rootView;
        this.descriptionProgressBarContainer = descriptionProgressBarContainer;
        this.titleProgressBarContainer = titleProgressBarContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedBothOfThemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedBothOfThemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the new root. Attaching, when
        // requested, is done by hand in the next step.
        View root = inflater.inflate(R.layout.item_alert_detail_info_encrypted_both_of_them, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailInfoEncryptedBothOfThemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The description container is checked before the title container. When both are
            // missing, the exception therefore names description_progress_bar_container.
            id = R.id.description_progress_bar_container;
            OGRoundedCornerLayout descriptionProgressBarContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (descriptionProgressBarContainer == null) {
                break missingId;
            }

            id = R.id.title_progress_bar_container;
            OGRoundedCornerLayout titleProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleProgressBarContainer == null) {
                break missingId;
            }

            // Both containers were found when this line runs. The root must still be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemAlertDetailInfoEncryptedBothOfThemBinding((ConstraintLayout) rootView,
                    descriptionProgressBarContainer, titleProgressBarContainer);
        }
        // id keeps the value of the failed lookup. For example, if only the title container is
        // absent, this resolves the name of title_progress_bar_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
