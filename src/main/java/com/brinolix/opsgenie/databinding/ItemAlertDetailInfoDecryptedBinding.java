/*
 * Holds the views of the decrypted info item: a title text, a description text and a
 * show-more/less button under a ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, attaches if asked, and then calls bind.
 * bind finds the three children in a fixed order and builds an immutable holder. If any child is
 * absent, it throws instead of returning a partly filled one.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailInfoDecryptedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AtlassianButton buttonShowMoreLess;

    @NonNull
    public final OGTextView textViewDescription;

    @NonNull
    public final OGTextView textViewTitle;

    private ItemAlertDetailInfoDecryptedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AtlassianButton buttonShowMoreLess, @NonNull OGTextView textViewDescription,
            @NonNull OGTextView textViewTitle) {
        this.rootView = rootView;
        this.buttonShowMoreLess = buttonShowMoreLess;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailInfoDecryptedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailInfoDecryptedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. With true, the inflater would
        // return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_alert_detail_info_decrypted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailInfoDecryptedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order is button, description, title. A layout missing both texts reports
            // text_view_description, because that check fails first and title is never tried.
            id = R.id.button_show_more_less;
            AtlassianButton buttonShowMoreLess = ViewBindings.findChildViewById(rootView, id);
            if (buttonShowMoreLess == null) {
                break missingId;
            }

            id = R.id.text_view_description;
            OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.text_view_title;
            OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when all three children were found.
            return new ItemAlertDetailInfoDecryptedBinding((ConstraintLayout) rootView,
                    buttonShowMoreLess, textViewDescription, textViewTitle);
        }
        // Only a break reaches this point. id holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
