/*
 * Binds the attachment-viewing dialog layout: under a ConstraintLayout root it finds an
 * OGSwipeRefreshLayout, an OGToolbar, an OGStatusBarView, a plain view for the toolbar line and a
 * SecureWebView. inflate builds the tree from the layout resource and delegates to bind. bind must
 * find all five ids before the private constructor is called.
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

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final OGStatusBarView viewStatusBar;

  @NonNull
  public final View viewToolbarLine;

  @NonNull
  public final SecureWebView webView;

  private DialogFragmentViewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGToolbar toolbar,
      @NonNull OGStatusBarView viewStatusBar, @NonNull View viewToolbarLine,
      @NonNull SecureWebView webView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
    this.viewToolbarLine = viewToolbarLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentViewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root is returned
    // without those from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fragment_view_attachment, parent, false);
    if (attachToParent) {
      // The root, not parent, is what bind receives either way, and parent must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentViewAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A view nested deeper than a direct child of the root is still found, since the subtree of
      // each child is searched.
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

      id = R.id.web_view;
      // Assigning to SecureWebView casts the found view, so a view of another class with this id
      // raises ClassCastException here.
      SecureWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view, so none of the final fields can be null.
      return new DialogFragmentViewAttachmentBinding((ConstraintLayout) rootView, swipeRefresh,
          toolbar, viewStatusBar, viewToolbarLine, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
