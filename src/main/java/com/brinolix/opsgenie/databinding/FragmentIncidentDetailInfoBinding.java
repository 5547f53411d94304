/*
 * Binds the incident information layout, which holds an endless-scrolling list, a swipe-refresh
 * container and a plain View. The two inflate overloads create the view tree and pass it to bind,
 * and bind can also be called directly on a view that is already inflated. Each required child is
 * found by ID under the root. The object is built only if all three exist; otherwise a
 * NullPointerException names the missing ID.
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

public final class FragmentIncidentDetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGEndlessRecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View viewToolbarLine;

    private FragmentIncidentDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull OGEndlessRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull View viewToolbarLine) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.viewToolbarLine = viewToolbarLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind, typed as ConstraintLayout so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static FragmentIncidentDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_incident_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentDetailInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // findChildViewById looks only among the root's descendants, so an ID set on the root
            // itself would not match here.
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

            // Reaching this return means all three lookups were non-null. The root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentIncidentDetailInfoBinding((ConstraintLayout) rootView, recyclerView,
                    swipeRefresh, viewToolbarLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
