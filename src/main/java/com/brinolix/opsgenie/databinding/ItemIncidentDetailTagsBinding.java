/*
 * Binds the item_incident_detail_tags layout, an AppCompatButton, a Space, an OGTagGroup and an
 * OGTextView under a ConstraintLayout root, to typed fields. inflate creates the views and
 * delegates to bind. bind fetches each view by id and either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonAddTag;

    /**
     * A Space draws nothing, yet it is still a required lookup: if space_top is gone from the
     * layout, bind fails just as it would for a visible view.
     */
    @NonNull
    public final Space spaceTop;

    @NonNull
    public final OGTagGroup tagGroupTags;

    @NonNull
    public final OGTextView textViewTagsLabel;

    private ItemIncidentDetailTagsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonAddTag, @NonNull Space spaceTop,
            @NonNull OGTagGroup tagGroupTags, @NonNull OGTextView textViewTagsLabel) {
        this.rootView = rootView;
        this.buttonAddTag = buttonAddTag;
        this.spaceTop = spaceTop;
        this.tagGroupTags = tagGroupTags;
        this.textViewTagsLabel = textViewTagsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentDetailTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params come only when the caller adds the root
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentDetailTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new view only because attachToRoot is false; with true it would
        // return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_incident_detail_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentDetailTagsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_add_tag;
            AppCompatButton buttonAddTag = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddTag == null) {
                break missingId;
            }

            // Reached only when button_add_tag was found. Lookups stop at the first null, so when
            // several ids are missing only the earliest one in this order is reported.
            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tag_group_tags;
            OGTagGroup tagGroupTags = ViewBindings.findChildViewById(rootView, id);
            if (tagGroupTags == null) {
                break missingId;
            }

            id = R.id.text_view_tags_label;
            OGTextView textViewTagsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewTagsLabel == null) {
                break missingId;
            }

            return new ItemIncidentDetailTagsBinding((ConstraintLayout) rootView, buttonAddTag,
                    spaceTop, tagGroupTags, textViewTagsLabel);
        }
        // getResourceName turns the failing int id back into its full resource name, so a missing
        // tag_group_tags shows up by name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
