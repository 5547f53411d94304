/*
 * Binds the six views of the item_incident_detail_summary layout to typed fields on a
 * ConstraintLayout root: two buttons and four OGTextViews. inflate builds the tree and passes its
 * root to bind, and bind can also wrap a root inflated elsewhere. Lookups run in a fixed order and
 * the first absent id aborts the bind with an exception, so an instance exists only when every
 * field was found.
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
import com.brinolix.opsgenie.ui.common.widget.OGIncidentStatusButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was given to bind, only cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGIncidentStatusButton buttonChangeIncidentStatus;

    @NonNull
    public final AtlassianButton buttonOtherActions;

    @NonNull
    public final OGTextView textViewDate;

    @NonNull
    public final OGTextView textViewMessage;

    @NonNull
    public final OGTextView textViewPriority;

    @NonNull
    public final OGTextView textViewTinyId;

    private ItemIncidentDetailSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGIncidentStatusButton buttonChangeIncidentStatus,
            @NonNull AtlassianButton buttonOtherActions, @NonNull OGTextView textViewDate,
            @NonNull OGTextView textViewMessage, @NonNull OGTextView textViewPriority,
            @NonNull OGTextView textViewTinyId) {
        this.rootView = rootView;
        this.buttonChangeIncidentStatus = buttonChangeIncidentStatus;
        this.buttonOtherActions = buttonOtherActions;
        this.textViewDate = textViewDate;
        this.textViewMessage = textViewMessage;
        this.textViewPriority = textViewPriority;
        this.textViewTinyId = textViewTinyId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // the root to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater give the root the parent's
        // type of layout params while still returning the new view for bind.
        View root = inflater.inflate(R.layout.item_incident_detail_summary, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentDetailSummaryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_change_incident_status;
            // findChildViewById checks only the descendants of rootView, so an id placed on the
            // root itself would not be found.
            OGIncidentStatusButton buttonChangeIncidentStatus = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangeIncidentStatus == null) {
                break missingId;
            }

            id = R.id.button_other_actions;
            AtlassianButton buttonOtherActions = ViewBindings.findChildViewById(rootView, id);
            if (buttonOtherActions == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.text_view_message;
            OGTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.text_view_priority;
            OGTextView textViewPriority = ViewBindings.findChildViewById(rootView, id);
            if (textViewPriority == null) {
                break missingId;
            }

            id = R.id.text_view_tiny_id;
            OGTextView textViewTinyId = ViewBindings.findChildViewById(rootView, id);
            if (textViewTinyId == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a ConstraintLayout, even after
            // every child was found.
            return new ItemIncidentDetailSummaryBinding((ConstraintLayout) rootView,
                    buttonChangeIncidentStatus, buttonOtherActions, textViewDate, textViewMessage,
                    textViewPriority, textViewTinyId);
        }
        // The int id becomes a name like "com.brinolix.opsgenie:id/text_view_tiny_id" for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
