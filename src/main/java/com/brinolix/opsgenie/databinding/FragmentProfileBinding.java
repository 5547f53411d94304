/*
 * Gives the profile screen typed access to its views. These are a button container, a recycler
 * view, a swipe-refresh layout, two text views for an abbreviation and a full name, and a
 * background view behind the name. inflate creates the tree from fragment_profile and passes the
 * root to bind. bind looks up six required children in the order they are declared. A binding
 * exists only when all six were found, and the fields never change afterwards.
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
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the private root even though both share
   * the type.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Typed as OGRecyclerView rather than the endless variant used by other bindings, so the lookup
   * below checks for that class.
   */
  @NonNull
  public final OGRecyclerView recyclerView;

  @NonNull
  public final OGSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final OGTextView textViewAbbreviation;

  @NonNull
  public final OGTextView textViewFullName;

  /**
   * Declared as a plain View, so any view type under view_full_name_background satisfies the
   * lookup.
   */
  @NonNull
  public final View viewFullNameBackground;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull OGRecyclerView recyclerView,
      @NonNull OGSwipeRefreshLayout swipeRefresh, @NonNull OGTextView textViewAbbreviation,
      @NonNull OGTextView textViewFullName, @NonNull View viewFullNameBackground) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textViewAbbreviation = textViewAbbreviation;
    this.textViewFullName = textViewFullName;
    this.viewFullNameBackground = viewFullNameBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned View is always this
    // layout's root and bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true with a null parent cannot succeed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_container;
      // findChildViewById's return type is inferred from the assignment, so a view with this id of
      // the wrong type fails with ClassCastException, not with the missing-view error.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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

      // The abbreviation and full-name views are separate lookups; if both are missing, only
      // text_view_abbreviation is reported because it is checked first.
      id = R.id.text_view_abbreviation;
      OGTextView textViewAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbbreviation == null) {
        break missingId;
      }

      id = R.id.text_view_full_name;
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.view_full_name_background;
      View viewFullNameBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewFullNameBackground == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonContainer, recyclerView,
          swipeRefresh, textViewAbbreviation, textViewFullName, viewFullNameBackground);
    }
    // The message uses the full resource name, so a missing view_full_name_background appears with
    // its package and type prefix, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
