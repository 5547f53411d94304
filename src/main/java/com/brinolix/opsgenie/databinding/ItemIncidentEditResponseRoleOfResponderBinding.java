/*
 * Binds the item_incident_edit_response_role_of_responder layout, an AppCompatCheckBox and an
 * OGTextView under a ConstraintLayout root, to typed fields. inflate creates the views and calls
 * bind. bind returns a binding only when both children are found; otherwise it throws, naming the
 * missing id.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentEditResponseRoleOfResponderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final OGTextView textViewRole;

    private ItemIncidentEditResponseRoleOfResponderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull OGTextView textViewRole) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.textViewRole = textViewRole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentEditResponseRoleOfResponderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a parent
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentEditResponseRoleOfResponderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated row, which bind needs, rather
        // than the parent. Attaching happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_incident_edit_response_role_of_responder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentEditResponseRoleOfResponderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Reached only after check_box was found, so when both views are missing the message
            // names check_box.
            id = R.id.text_view_role;
            OGTextView textViewRole = ViewBindings.findChildViewById(rootView, id);
            if (textViewRole == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemIncidentEditResponseRoleOfResponderBinding((ConstraintLayout) rootView,
                    checkBox, textViewRole);
        }
        // getResourceName turns the int id back into its full resource name, so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
