/*
 * Binds the dialog_fragment_dashboard_edit_saved_searches layout to a typed holder with its
 * ConstraintLayout root and six child views. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves every child by id in a fixed order and stops at the first
 * that is missing with a NullPointerException naming it. A holder is built only when all six are
 * found, and its fields never change afterwards.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentDashboardEditSavedSearchesBinding implements ViewBinding {
    /**
     * Returned by getRoot; callers add or show this view, not the children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final OGToolbar toolbar;

    @NonNull
    public final View viewDisableUserInteraction;

    @NonNull
    public final OGStatusBarView viewStatusBar;

    @NonNull
    public final View viewToolbarLine;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private DialogFragmentDashboardEditSavedSearchesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
            @NonNull OGToolbar toolbar, @NonNull View viewDisableUserInteraction,
            @NonNull OGStatusBarView viewStatusBar, @NonNull View viewToolbarLine) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.viewDisableUserInteraction = viewDisableUserInteraction;
        this.viewStatusBar = viewStatusBar;
        this.viewToolbarLine = viewToolbarLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentDashboardEditSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false); the result is unattached and lacks parent
        // layout parameters until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentDashboardEditSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; passing parent only lets it build layout
        // parameters from the root's layout attributes.
        View root = inflater.inflate(R.layout.dialog_fragment_dashboard_edit_saved_searches, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent ends in NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentDashboardEditSavedSearchesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Looked up below rootView; if rootView has no such descendant the result is null and
            // the block is left at once.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_disable_user_interaction;
            View viewDisableUserInteraction = ViewBindings.findChildViewById(rootView, id);
            if (viewDisableUserInteraction == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.view_toolbar_line;
            View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbarLine == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; a different root type throws
            // ClassCastException even though all six children were found.
            return new DialogFragmentDashboardEditSavedSearchesBinding((ConstraintLayout) rootView, recyclerView,
                    swipeRefresh, toolbar, viewDisableUserInteraction, viewStatusBar, viewToolbarLine);
        }
        // Turns the kept id into its full resource name for the message; only the first missing
        // view is reported, so recycler_view wins over any later gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
