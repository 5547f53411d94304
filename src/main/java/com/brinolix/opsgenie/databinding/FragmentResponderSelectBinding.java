/*
 * Holds typed references for the responder selection screen. It has two add buttons, a scroll
 * view, a container, a tag group and a label for responders, the same three for stakeholders, an
 * overlay view and a toolbar line. inflate creates the tree from fragment_responder_select and
 * delegates to bind, which checks eleven ids in order. Besides the private root, containerLayout
 * is also filled, and it is the root itself rather than a looked-up view. A binding is returned
 * only when every id resolves, and the first missing one ends binding with a NullPointerException.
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
import com.brinolix.opsgenie.ui.common.widget.OGScrollView;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentResponderSelectBinding implements ViewBinding {
  /**
   * The same object as containerLayout; this one is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addRespondersButton;

  @NonNull
  public final AppCompatButton addStakeholdersButton;

  /**
   * Set from the root in bind with no id lookup, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final OGScrollView contentScrollview;

  @NonNull
  public final ConstraintLayout respondersContainer;

  /**
   * The two OGTagGroup fields use different ids, so the responder and stakeholder inputs are
   * always distinct views.
   */
  @NonNull
  public final OGTagGroup respondersInput;

  @NonNull
  public final OGTextView respondersLabel;

  @NonNull
  public final ConstraintLayout stakeholdersContainer;

  @NonNull
  public final OGTagGroup stakeholdersInput;

  @NonNull
  public final OGTextView stakeholdersLabel;

  /**
   * A plain View, so any view type under user_interaction_disable_view passes its lookup.
   */
  @NonNull
  public final View userInteractionDisableView;

  @NonNull
  public final View viewToolbarLine;

  private FragmentResponderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addRespondersButton,
      @NonNull AppCompatButton addStakeholdersButton, @NonNull ConstraintLayout containerLayout,
      @NonNull OGScrollView contentScrollview, @NonNull ConstraintLayout respondersContainer,
      @NonNull OGTagGroup respondersInput, @NonNull OGTextView respondersLabel,
      @NonNull ConstraintLayout stakeholdersContainer, @NonNull OGTagGroup stakeholdersInput,
      @NonNull OGTextView stakeholdersLabel, @NonNull View userInteractionDisableView,
      @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.addRespondersButton = addRespondersButton;
    this.addStakeholdersButton = addStakeholdersButton;
    this.containerLayout = containerLayout;
    this.contentScrollview = contentScrollview;
    this.respondersContainer = respondersContainer;
    this.respondersInput = respondersInput;
    this.respondersLabel = respondersLabel;
    this.stakeholdersContainer = stakeholdersContainer;
    this.stakeholdersInput = stakeholdersInput;
    this.stakeholdersLabel = stakeholdersLabel;
    this.userInteractionDisableView = userInteractionDisableView;
    this.viewToolbarLine = viewToolbarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the result is this layout's root, which bind casts to ConstraintLayout both for
    // containerLayout and for the private root.
    View root = inflater.inflate(R.layout.fragment_responder_select, parent, false);
    // attachToParent true with a null parent cannot succeed here, since addView is called on
    // parent as given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponderSelectBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_responders_button;
      // The type comes from the assignment target, so a view under this id that is not an
      // AppCompatButton throws ClassCastException instead of the missing-view error.
      AppCompatButton addRespondersButton = ViewBindings.findChildViewById(rootView, id);
      if (addRespondersButton == null) {
        break missingId;
      }

      id = R.id.add_stakeholders_button;
      AppCompatButton addStakeholdersButton = ViewBindings.findChildViewById(rootView, id);
      if (addStakeholdersButton == null) {
        break missingId;
      }

      // No lookup and no change to id, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before content_scrollview is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.content_scrollview;
      OGScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.responders_container;
      // Each container and its input and label are separate lookups from the root, not from the
      // container, so the order below decides which id a broken layout reports.
      ConstraintLayout respondersContainer = ViewBindings.findChildViewById(rootView, id);
      if (respondersContainer == null) {
        break missingId;
      }

      id = R.id.responders_input;
      OGTagGroup respondersInput = ViewBindings.findChildViewById(rootView, id);
      if (respondersInput == null) {
        break missingId;
      }

      id = R.id.responders_label;
      OGTextView respondersLabel = ViewBindings.findChildViewById(rootView, id);
      if (respondersLabel == null) {
        break missingId;
      }

      // If both containers are missing, responders_container is reported, because it is checked
      // first.
      id = R.id.stakeholders_container;
      ConstraintLayout stakeholdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (stakeholdersContainer == null) {
        break missingId;
      }

      id = R.id.stakeholders_input;
      OGTagGroup stakeholdersInput = ViewBindings.findChildViewById(rootView, id);
      if (stakeholdersInput == null) {
        break missingId;
      }

      id = R.id.stakeholders_label;
      OGTextView stakeholdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeholdersLabel == null) {
        break missingId;
      }

      id = R.id.user_interaction_disable_view;
      View userInteractionDisableView = ViewBindings.findChildViewById(rootView, id);
      if (userInteractionDisableView == null) {
        break missingId;
      }

      // The last lookup; passing it means all eleven required ids resolved.
      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as containerLayout, so getRoot() and
      // containerLayout return the same object.
      return new FragmentResponderSelectBinding((ConstraintLayout) rootView, addRespondersButton,
          addStakeholdersButton, containerLayout, contentScrollview, respondersContainer,
          respondersInput, respondersLabel, stakeholdersContainer, stakeholdersInput,
          stakeholdersLabel, userInteractionDisableView, viewToolbarLine);
    }
    // Reached only through a break, with id set by the failing lookup; a missing
    // stakeholders_label, for example, is reported only after both add buttons and all responder
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
