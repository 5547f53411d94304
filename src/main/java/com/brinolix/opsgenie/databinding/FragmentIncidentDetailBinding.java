/*
 * Binds the incident detail layout: a swipe-refresh container, a tab strip and its container, and
 * a view pager. inflate creates the view tree and hands it to bind, which resolves the four child
 * views in field order. bind builds the object only when all four are present; otherwise it throws
 * a NullPointerException naming the first missing ID. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGViewPager;

public final class FragmentIncidentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OGSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabLayoutContainer;

    @NonNull
    public final OGViewPager viewPager;

    private FragmentIncidentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull OGSwipeRefreshLayout swipeRefresh,
            @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLayoutContainer,
            @NonNull OGViewPager viewPager) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container, and the caller
        // attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncidentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies layout parameters;
        // attaching is done below. A true flag with a null parent fails in addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_incident_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncidentDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.swipe_refresh;
            // Lookups run in the same order as the fields. Reordering them only changes which ID
            // is reported when more than one view is missing.
            OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout_container;
            LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutContainer == null) {
                break missingId;
            }

            id = R.id.view_pager;
            OGViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentIncidentDetailBinding((ConstraintLayout) rootView, swipeRefresh,
                    tabLayout, tabLayoutContainer, viewPager);
        }
        // getResourceName yields the "package:type/entry" form, so a missing tab strip produces a
        // message ending in "id/tab_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
