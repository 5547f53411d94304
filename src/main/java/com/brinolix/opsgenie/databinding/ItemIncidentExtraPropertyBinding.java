/*
 * Binds the two OGTextViews of the item_incident_extra_property layout to typed fields on a
 * ConstraintLayout root. inflate creates the row and passes its root to bind. bind looks up both
 * children and either returns the binding or throws, naming the first missing id.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentExtraPropertyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGTextView textViewKey;

    @NonNull
    public final OGTextView textViewValue;

    private ItemIncidentExtraPropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull OGTextView textViewKey, @NonNull OGTextView textViewValue) {
        this.rootView = rootView;
        this.textViewKey = textViewKey;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentExtraPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params come only when the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentExtraPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself for bind. When attachToParent is
        // true, the row is attached via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_incident_extra_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentExtraPropertyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.text_view_key;
            // findChildViewById looks only through the root's descendants, and returns null if the
            // root is not a ViewGroup.
            OGTextView textViewKey = ViewBindings.findChildViewById(rootView, id);
            if (textViewKey == null) {
                break missingId;
            }

            // Reached only if text_view_key was found, so when both views are missing,
            // text_view_key is the one reported.
            id = R.id.text_view_value;
            OGTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemIncidentExtraPropertyBinding((ConstraintLayout) rootView, textViewKey,
                    textViewValue);
        }
        // Turns the failing int id into a name such as "com.brinolix.opsgenie:id/text_view_value"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
