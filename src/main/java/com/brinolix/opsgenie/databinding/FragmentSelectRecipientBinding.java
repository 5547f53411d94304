/*
 * Binds the fragment_select_recipient layout to seven final fields: a done button, a search field,
 * a list, a swipe-refresh container, a tag group, a toolbar and a status bar view, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be called on an existing root. bind finds every view in a fixed order and only
 * then calls the private constructor, so a partly bound instance is impossible. A missing view
 * ends binding with a NullPointerException naming that view's resource.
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
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

/**
 * Implements ViewBinding, whose getRoot is narrowed below to return ConstraintLayout.
 */
public final class FragmentSelectRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final OGEditText editTextSearch;

  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTagGroup tags;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  /**
   * Private so only bind, after every lookup succeeded, can create an instance.
   */
  private FragmentSelectRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull OGEditText editTextSearch,
      @NonNull OGRecyclerView recyclerView, @NonNull OGSwipeRefreshLayout swipeRefresh,
      @NonNull OGTagGroup tags, @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tags = tags;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is the layout
    // root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_recipient, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; this throws if parent is null while attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The only way out of this block other than the return is a break, so the code after it always
    // knows id is the view that failed.
    missingId: {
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

      id = R.id.tags;
      // The found view is assigned to the declared widget type; a different class under this id
      // would throw ClassCastException instead of breaking out.
      OGTagGroup tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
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

      // Fails with ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentSelectRecipientBinding((ConstraintLayout) rootView, doneButton,
          editTextSearch, recyclerView, swipeRefresh, tags, toolbar, viewStatusBar);
    }
    // Converts the id of the first missing view into a name such as
    // "com.brinolix.opsgenie:id/swipe_refresh" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first null, so with done_button and tags both missing the message
    // names only done_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
