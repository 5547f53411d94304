/*
 * Binds the incident list layout: an endless-scrolling list, an included empty-state layout held
 * as a nested binding, a swipe-refresh container and a plain View. inflate builds the tree and
 * hands it to bind, which checks each ID under the root in field order. The included layout's
 * binding is built as soon as its view is found. Any missing view aborts with a
 * NullPointerException naming its ID, and the root is cast to ConstraintLayout.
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
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;

public final class FragmentIncidentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Matched by the incident_recycler_view ID, not recycler_view, so changing that ID in the
     * layout means changing the lookup in bind too.
     */
    @NonNull
    public final OGEndlessRecyclerView incidentRecyclerView;

    @NonNull
    public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View viewToolbarLine;

    private FragmentIncidentListBinding(@NonNull ConstraintLayout rootView, @NonNull OGEndlessRecyclerView incidentRecyclerView, @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
        this.rootView = rootView;
        this.incidentRecyclerView = incidentRecyclerView;
        this.layoutEmptyState = layoutEmptyState;
        this.swipeRefresh = swipeRefresh;
        this.viewToolbarLine = viewToolbarLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; every field holds a view found beneath it.
        return rootView;
    }

    @NonNull
    public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done by addView below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_incident_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.incident_recycler_view;
            OGEndlessRecyclerView incidentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (incidentRecyclerView == null) {
                break missingId;
            }

            id = R.id.layout_empty_state;
            View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            // A nested bind on the found view gives access to the empty-state children. It runs
            // before the swipe-refresh lookup, so its work is thrown away if a later ID is
            // missing.
            LayoutRecyclerViewEmptyStateBinding binding_layoutEmptyState = LayoutRecyclerViewEmptyStateBinding.bind(layoutEmptyState);

            id = R.id.swipe_refresh;
            OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.view_toolbar_line;
            View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbarLine == null) {
                break missingId;
            }

            return new FragmentIncidentListBinding((ConstraintLayout) rootView, incidentRecyclerView,
                    binding_layoutEmptyState, swipeRefresh, viewToolbarLine);
        }
        // For example, if view_toolbar_line is absent, id still holds that ID here, and its
        // resource name ends in "id/view_toolbar_line".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
