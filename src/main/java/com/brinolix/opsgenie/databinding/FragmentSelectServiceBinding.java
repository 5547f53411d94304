/*
 * Binds the fragment_select_service layout to ten final fields under its ConstraintLayout root: a
 * notice text, a done button, a search field, a results list, a swipe-refresh container, a tag
 * group with its container and scroll view, a toolbar and a status bar view. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds all ten views in a fixed order before calling the private
 * constructor, so every field of an instance is non-null. The first view it cannot find ends
 * binding with a NullPointerException naming that view's resource.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGScrollView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

/**
 * Implements ViewBinding so shared code can take the root through getRoot without knowing these
 * fields.
 */
public final class FragmentSelectServiceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView allServicesExcludedTextView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final OGEditText editTextSearch;

  @NonNull
  public final OGRecyclerView searchServiceRecyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTagGroup tags;

  @NonNull
  public final ConstraintLayout tagsContainerLayout;

  @NonNull
  public final OGScrollView tagsScrollview;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Private so instances come only from bind, after all ten lookups succeeded.
   */
  private FragmentSelectServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView allServicesExcludedTextView, @NonNull AppCompatButton doneButton,
      @NonNull OGEditText editTextSearch, @NonNull OGRecyclerView searchServiceRecyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTagGroup tags,
      @NonNull ConstraintLayout tagsContainerLayout, @NonNull OGScrollView tagsScrollview,
      @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.allServicesExcludedTextView = allServicesExcludedTextView;
    this.doneButton = doneButton;
    this.editTextSearch = editTextSearch;
    this.searchServiceRecyclerView = searchServiceRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tags = tags;
    this.tagsContainerLayout = tagsContainerLayout;
    this.tagsScrollview = tagsScrollview;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root itself; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_select_service, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A successful pass returns from inside the block, so reaching the code after it means some
    // lookup broke out and id is that view's id.
    missingId: {
      id = R.id.all_services_excluded_text_view;
      // The search covers the views below rootView, not rootView itself; a view of another class
      // under this id makes the assignment throw ClassCastException.
      OGTextView allServicesExcludedTextView = ViewBindings.findChildViewById(rootView, id);
      if (allServicesExcludedTextView == null) {
        break missingId;
      }

      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      OGEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.search_service_recycler_view;
      OGRecyclerView searchServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      OGSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tags;
      OGTagGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_container_layout;
      ConstraintLayout tagsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.tags_scrollview;
      // The tag group, its container and this scroll view are looked up independently by id; their
      // nesting in the layout is not checked here.
      OGScrollView tagsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tagsScrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // All ten views were found; the cast still throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FragmentSelectServiceBinding((ConstraintLayout) rootView,
          allServicesExcludedTextView, doneButton, editTextSearch, searchServiceRecyclerView,
          swipeRefresh, tags, tagsContainerLayout, tagsScrollview, toolbar, viewStatusBar);
    }
    // Maps the id saved before the failing lookup to a name like
    // "com.brinolix.opsgenie:id/tags_scrollview" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With both tags and toolbar missing, the message names only tags, since checking stops at the
    // first null in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
