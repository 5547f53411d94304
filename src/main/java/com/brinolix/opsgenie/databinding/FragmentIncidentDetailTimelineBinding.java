/*
 * Binds the incident timeline layout, which has six required children: a filter button, an input
 * container, an add-entry text view, an endless list, a swipe-refresh container and an included
 * empty-state layout. The empty-state layout is wrapped in its own binding. inflate builds the
 * view tree and defers to bind, which resolves the six children in field order and calls the
 * constructor only when every one is found. The first absent ID stops the lookups and is reported
 * through a NullPointerException. The root must be a ConstraintLayout, since bind casts it.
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
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentIncidentDetailTimelineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AtlassianButton buttonFilter;

    /**
     * The input container is itself a ConstraintLayout, a second one besides the root.
     */
    @NonNull
    public final ConstraintLayout inputContainer;

    /**
     * Exposed as a nested binding, so the empty-state children are reached through its fields
     * instead of through another lookup here.
     */
    @NonNull
    public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

    @NonNull
    public final OGEndlessRecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final OGTextView textViewAddEntry;

    private FragmentIncidentDetailTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull AtlassianButton buttonFilter, @NonNull ConstraintLayout inputContainer, @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState, @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewAddEntry) {
        this.rootView = rootView;
        this.buttonFilter = buttonFilter;
        this.inputContainer = inputContainer;
        this.layoutEmptyState = layoutEmptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textViewAddEntry = textViewAddEntry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncidentDetailTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, which leaves the root's layout_*
        // attributes with no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentDetailTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call. When attachToParent is true, the root is
        // added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_incident_detail_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentDetailTimelineBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.button_filter;
            AtlassianButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonFilter == null) {
                break missingId;
            }

            id = R.id.input_container;
            ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.layout_empty_state;
            // Fetched as a plain View because it only serves as the root for the nested binding
            // built just below.
            View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            // The nested binding is built before the remaining checks, so it is discarded along
            // with the exception if a later view turns out to be missing.
            LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

            id = R.id.recycler_view;
            OGEndlessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.text_view_add_entry;
            OGTextView textViewAddEntry = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddEntry == null) {
                break missingId;
            }

            return new FragmentIncidentDetailTimelineBinding((ConstraintLayout) rootView,
                    buttonFilter, inputContainer, binding_layoutEmptyState, recyclerView,
                    swipeRefresh, textViewAddEntry);
        }
        // getResourceName maps the integer ID to its "package:id/name" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
