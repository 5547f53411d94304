/*
 * Binds the incident responders layout, which has the same set of views as the extra-properties
 * layout: a list, a swipe-refresh container and three empty-state views (container, icon and
 * title). Both inflate overloads end in bind, which looks up the five children under the root one
 * by one. bind stops at the first absent ID and throws a NullPointerException that names it. When
 * all five are present, the private constructor stores them in final fields that stay fixed for
 * the object's life. The root must be a ConstraintLayout because bind casts it.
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

public final class FragmentIncidentRespondersBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyState;

    /**
     * The empty-state icon, looked up directly from the root rather than through the empty-state
     * container.
     */
    @NonNull
    public final AppCompatImageView imageViewEmptyStateIcon;

    @NonNull
    public final OGRecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final OGTextView textViewEmptyStateTitle;

    private FragmentIncidentRespondersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyState, @NonNull AppCompatImageView imageViewEmptyStateIcon, @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewEmptyStateTitle) {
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
    public static FragmentIncidentRespondersBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied, and the caller
        // attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentRespondersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in the inflater call even when attachToParent is true. The explicit
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_incident_responders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentRespondersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            // Lookups start with the empty-state container. If both it and the list are missing,
            // for example, only empty_state is reported.
            id = R.id.empty_state;
            ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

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

            return new FragmentIncidentRespondersBinding((ConstraintLayout) rootView, emptyState,
                    imageViewEmptyStateIcon, recyclerView, swipeRefresh, textViewEmptyStateTitle);
        }
        // getResourceName yields "package:id/name" text, and concat appends it to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
