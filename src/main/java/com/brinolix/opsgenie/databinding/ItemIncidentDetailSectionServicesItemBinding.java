/*
 * Binds the three child views of the item_incident_detail_section_services_item layout, whose root
 * is an OGCardView, to typed fields. inflate creates the tree and passes its root to bind. bind
 * looks each child up in turn and builds the binding only when all three exist; otherwise it
 * throws, naming the first missing id.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailSectionServicesItemBinding implements ViewBinding {
    @NonNull
    private final OGCardView rootView;

    @NonNull
    public final AppCompatImageView imageViewService;

    @NonNull
    public final OGTextView textViewServiceName;

    @NonNull
    public final OGTextView textViewTeamName;

    private ItemIncidentDetailSectionServicesItemBinding(@NonNull OGCardView rootView,
            @NonNull AppCompatImageView imageViewService, @NonNull OGTextView textViewServiceName,
            @NonNull OGTextView textViewTeamName) {
        this.rootView = rootView;
        this.imageViewService = imageViewService;
        this.textViewServiceName = textViewServiceName;
        this.textViewTeamName = textViewTeamName;
    }

    @Override
    @NonNull
    public OGCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentDetailSectionServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until it
        // is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentDetailSectionServicesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the call returns the new card rather than the
        // parent. When attaching is asked for, it is done by addView, and the parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_incident_detail_section_services_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentDetailSectionServicesItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image_view_service;
            AppCompatImageView imageViewService = ViewBindings.findChildViewById(rootView, id);
            if (imageViewService == null) {
                break missingId;
            }

            id = R.id.text_view_service_name;
            OGTextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
            if (textViewServiceName == null) {
                break missingId;
            }

            // The search stops at the first null, so if text_view_service_name and
            // text_view_team_name are both absent, the message names only text_view_service_name.
            id = R.id.text_view_team_name;
            OGTextView textViewTeamName = ViewBindings.findChildViewById(rootView, id);
            if (textViewTeamName == null) {
                break missingId;
            }

            // The root must be an OGCardView; any other root type throws ClassCastException here,
            // even though all three children were found.
            return new ItemIncidentDetailSectionServicesItemBinding((OGCardView) rootView,
                    imageViewService, textViewServiceName, textViewTeamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
