/*
 * Binds the extra-properties layout, which holds a list, a swipe-refresh container and three
 * empty-state views: a container, an icon and a title. inflate creates the tree and passes it to
 * bind, which resolves the five children under the root in field order. bind returns the binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first
 * missing ID. The list is an OGRecyclerView rather than an endless one, and the empty-state views
 * are fields directly on this class, not a nested binding.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentIncidentExtraPropertiesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The empty-state container is a ConstraintLayout found by its own ID. Its icon and title are
     * separate fields and are not reached through it.
     */
    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final AppCompatImageView imageViewEmptyStateIcon;

    @NonNull
    public final OGRecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final OGTextView textViewEmptyStateTitle;

    private FragmentIncidentExtraPropertiesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyState, @NonNull AppCompatImageView imageViewEmptyStateIcon, @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewEmptyStateTitle) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.imageViewEmptyStateIcon = imageViewEmptyStateIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textViewEmptyStateTitle = textViewEmptyStateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncidentExtraPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a null parent with no attach, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentExtraPropertiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so the parent only contributes layout
        // parameters. A true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_incident_extra_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentExtraPropertiesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.empty_state;
            ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            // The icon is looked up from the root, not from the empty-state container, so it is
            // found wherever it sits under the root.
            id = R.id.image_view_empty_state_icon;
            AppCompatImageView imageViewEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmptyStateIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            OGRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.text_view_empty_state_title;
            OGTextView textViewEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmptyStateTitle == null) {
                break missingId;
            }

            // All five views were found at this point. The cast still requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentIncidentExtraPropertiesBinding((ConstraintLayout) rootView,
                    emptyState, imageViewEmptyStateIcon, recyclerView, swipeRefresh,
                    textViewEmptyStateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
