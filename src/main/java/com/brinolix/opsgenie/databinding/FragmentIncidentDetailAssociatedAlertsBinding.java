/*
 * Inflates or wraps the associated-alerts layout and exposes its required child views as final
 * fields, with the included empty-state layout held as its own nested binding. Both inflate
 * overloads lead to bind, which looks up each view under the root in a fixed order. It then either
 * builds the object through the private constructor or throws a NullPointerException naming the
 * first ID it could not find. The root must be a ConstraintLayout because bind casts it, and the
 * fields never change once the object is built.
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

public final class FragmentIncidentDetailAssociatedAlertsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding for the included empty-state layout rather than the raw view, so
     * callers reach its children through that binding's fields.
     */
    @NonNull
    public final LayoutRecyclerViewEmptyStateBinding layoutEmptyState;

    @NonNull
    public final OGEndlessRecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View viewToolbarLine;

    private FragmentIncidentDetailAssociatedAlertsBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutRecyclerViewEmptyStateBinding layoutEmptyState, @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
        this.rootView = rootView;
        this.layoutEmptyState = layoutEmptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.viewToolbarLine = viewToolbarLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncidentDetailAssociatedAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentDetailAssociatedAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies layout parameters and
        // the attach step happens below. If attachToParent is true, parent must be non-null or the
        // addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_incident_detail_associated_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentDetailAssociatedAlertsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            View layoutEmptyState;
            id = R.id.layout_empty_state;
            // findChildViewById searches the root's descendants, not the root itself. The
            // empty-state view is checked first, so when several views are missing only the first
            // in this order is reported.
            layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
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

            id = R.id.view_toolbar_line;
            View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbarLine == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's top element is a ConstraintLayout; any
            // other type throws ClassCastException here, after all lookups have passed.
            return new FragmentIncidentDetailAssociatedAlertsBinding((ConstraintLayout) rootView, binding_layoutEmptyState, recyclerView,
                    swipeRefresh, viewToolbarLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
