/*
 * Binds the activity_create_alert layout to one object holding a typed, final reference to each of
 * its views, so callers reach a view through a field instead of looking it up by id. Either
 * inflate overload builds the view tree from R.layout.activity_create_alert and hands the root to
 * bind. bind looks up every required view below that root in a fixed order. The first view it
 * cannot find stops the lookup, and bind throws a NullPointerException naming that view's resource
 * id. Only when every lookup succeeds does the private constructor run, so a binding object never
 * holds a null field.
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
import com.brinolix.opsgenie.ui.common.widget.OGScrollView;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So every field already points at a view found in the same tree that getRoot returns.
 */
public final class ActivityCreateAlertBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final OGTagGroup actionsInput;

  @NonNull
  public final OGTextView actionsLabel;

  @NonNull
  public final AppCompatButton addActionsButton;

  @NonNull
  public final AppCompatButton addExtrasButton;

  @NonNull
  public final AppCompatButton addRespondersButton;

  @NonNull
  public final AppCompatButton addTagsButton;

  @NonNull
  public final ConstraintLayout aliasContainer;

  @NonNull
  public final OGEditText aliasEdittext;

  @NonNull
  public final OGTextView aliasLabel;

  @NonNull
  public final ConstraintLayout apiContainer;

  @NonNull
  public final OGTextView apiIntegrationTextview;

  @NonNull
  public final OGTextView apiIntergrationLabel;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final OGScrollView contentScrollView;

  @NonNull
  public final AppCompatButton createAlertButton;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final OGEditText descriptionEdittext;

  @NonNull
  public final OGTextView descriptionLabel;

  @NonNull
  public final ConstraintLayout entityContainer;

  @NonNull
  public final OGEditText entityEdittext;

  @NonNull
  public final OGTextView entityLabel;

  @NonNull
  public final ConstraintLayout extrasContainer;

  @NonNull
  public final OGTagGroup extrasInput;

  @NonNull
  public final OGTextView extrasLabel;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final OGEditText messageEdittext;

  @NonNull
  public final OGTextView messageLabel;

  @NonNull
  public final ConstraintLayout priorityContainer;

  @NonNull
  public final OGTextView priorityLabel;

  @NonNull
  public final OGTextView priorityTextview;

  @NonNull
  public final ConstraintLayout respondersContainer;

  @NonNull
  public final OGTagGroup respondersInput;

  @NonNull
  public final OGTextView respondersLabel;

  @NonNull
  public final ConstraintLayout tagsContainer;

  @NonNull
  public final OGTagGroup tagsInput;

  @NonNull
  public final OGTextView tagsLabel;

  @NonNull
  public final OGToolbar toolbar;

  @NonNull
  public final View userInteractionDisableView;

  @NonNull
  public final View viewToolbarLine;

  /**
   * Only stores the references and checks nothing, relying on bind to pass non-null views. The
   * arguments must line up with the parameter order; many parameters share a type, so a swap would
   * still compile.
   */
  private ActivityCreateAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull OGTagGroup actionsInput,
      @NonNull OGTextView actionsLabel, @NonNull AppCompatButton addActionsButton,
      @NonNull AppCompatButton addExtrasButton, @NonNull AppCompatButton addRespondersButton,
      @NonNull AppCompatButton addTagsButton, @NonNull ConstraintLayout aliasContainer,
      @NonNull OGEditText aliasEdittext, @NonNull OGTextView aliasLabel,
      @NonNull ConstraintLayout apiContainer, @NonNull OGTextView apiIntegrationTextview,
      @NonNull OGTextView apiIntergrationLabel, @NonNull ConstraintLayout containerLayout,
      @NonNull OGScrollView contentScrollView, @NonNull AppCompatButton createAlertButton,
      @NonNull ConstraintLayout descriptionContainer,
      @NonNull OGEditText descriptionEdittext, @NonNull OGTextView descriptionLabel,
      @NonNull ConstraintLayout entityContainer, @NonNull OGEditText entityEdittext,
      @NonNull OGTextView entityLabel, @NonNull ConstraintLayout extrasContainer,
      @NonNull OGTagGroup extrasInput, @NonNull OGTextView extrasLabel,
      @NonNull ConstraintLayout messageContainer, @NonNull OGEditText messageEdittext,
      @NonNull OGTextView messageLabel, @NonNull ConstraintLayout priorityContainer,
      @NonNull OGTextView priorityLabel, @NonNull OGTextView priorityTextview,
      @NonNull ConstraintLayout respondersContainer, @NonNull OGTagGroup respondersInput,
      @NonNull OGTextView respondersLabel, @NonNull ConstraintLayout tagsContainer,
      @NonNull OGTagGroup tagsInput, @NonNull OGTextView tagsLabel, @NonNull OGToolbar toolbar,
      @NonNull View userInteractionDisableView, @NonNull View viewToolbarLine) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.actionsInput = actionsInput;
    this.actionsLabel = actionsLabel;
    this.addActionsButton = addActionsButton;
    this.addExtrasButton = addExtrasButton;
    this.addRespondersButton = addRespondersButton;
    this.addTagsButton = addTagsButton;
    this.aliasContainer = aliasContainer;
    this.aliasEdittext = aliasEdittext;
    this.aliasLabel = aliasLabel;
    this.apiContainer = apiContainer;
    this.apiIntegrationTextview = apiIntegrationTextview;
    this.apiIntergrationLabel = apiIntergrationLabel;
    this.containerLayout = containerLayout;
    this.contentScrollView = contentScrollView;
    this.createAlertButton = createAlertButton;
    this.descriptionContainer = descriptionContainer;
    this.descriptionEdittext = descriptionEdittext;
    this.descriptionLabel = descriptionLabel;
    this.entityContainer = entityContainer;
    this.entityEdittext = entityEdittext;
    this.entityLabel = entityLabel;
    this.extrasContainer = extrasContainer;
    this.extrasInput = extrasInput;
    this.extrasLabel = extrasLabel;
    this.messageContainer = messageContainer;
    this.messageEdittext = messageEdittext;
    this.messageLabel = messageLabel;
    this.priorityContainer = priorityContainer;
    this.priorityLabel = priorityLabel;
    this.priorityTextview = priorityTextview;
    this.respondersContainer = respondersContainer;
    this.respondersInput = respondersInput;
    this.respondersLabel = respondersLabel;
    this.tagsContainer = tagsContainer;
    this.tagsInput = tagsInput;
    this.tagsLabel = tagsLabel;
    this.toolbar = toolbar;
    this.userInteractionDisableView = userInteractionDisableView;
    this.viewToolbarLine = viewToolbarLine;
  }

  /**
   * Returns the same ConstraintLayout on every call: the top of the tree that inflate built or
   * that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, the root's layout_ attributes have no parent type
   * to produce LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the three-argument overload never reaches addView
    // and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent type while leaving the attach step to the branch below. The returned view is then
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_alert, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the incompletely bound tree is already a
      // child of parent.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups stay inside this layout even when
    // parent holds other views with the same ids.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, such as one inflated elsewhere from the
   * same layout. A view of an unexpected class under a known id fails with ClassCastException at
   * its typed local, since findChildViewById returns whatever type the assignment asks for.
   */
  @NonNull
  public static ActivityCreateAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after any break the variable still holds the id
    // that failed. For example, if actions_container is present but actions_input is not, the
    // second check breaks with id equal to R.id.actions_input, and the message names that entry.
    missingId: {
      id = R.id.actions_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.actions_input;
      OGTagGroup actionsInput = ViewBindings.findChildViewById(rootView, id);
      if (actionsInput == null) {
        break missingId;
      }

      id = R.id.actions_label;
      OGTextView actionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionsLabel == null) {
        break missingId;
      }

      id = R.id.add_actions_button;
      AppCompatButton addActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (addActionsButton == null) {
        break missingId;
      }

      id = R.id.add_extras_button;
      AppCompatButton addExtrasButton = ViewBindings.findChildViewById(rootView, id);
      if (addExtrasButton == null) {
        break missingId;
      }

      id = R.id.add_responders_button;
      AppCompatButton addRespondersButton = ViewBindings.findChildViewById(rootView, id);
      if (addRespondersButton == null) {
        break missingId;
      }

      id = R.id.add_tags_button;
      AppCompatButton addTagsButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagsButton == null) {
        break missingId;
      }

      id = R.id.alias_container;
      ConstraintLayout aliasContainer = ViewBindings.findChildViewById(rootView, id);
      if (aliasContainer == null) {
        break missingId;
      }

      id = R.id.alias_edittext;
      OGEditText aliasEdittext = ViewBindings.findChildViewById(rootView, id);
      if (aliasEdittext == null) {
        break missingId;
      }

      id = R.id.alias_label;
      OGTextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.api_container;
      ConstraintLayout apiContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiContainer == null) {
        break missingId;
      }

      id = R.id.api_integration_textview;
      OGTextView apiIntegrationTextview = ViewBindings.findChildViewById(rootView, id);
      if (apiIntegrationTextview == null) {
        break missingId;
      }

      id = R.id.api_intergration_label;
      OGTextView apiIntergrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (apiIntergrationLabel == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so this step cannot miss an id, and id
      // keeps its last value. The cast comes after thirteen lookups. A root that is not a
      // ConstraintLayout is therefore reported as a missing view if any of those thirteen is
      // absent, and as ClassCastException only otherwise.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.content_scroll_view;
      OGScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.create_alert_button;
      AppCompatButton createAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (createAlertButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_edittext;
      OGEditText descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      id = R.id.description_label;
      OGTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.entity_container;
      ConstraintLayout entityContainer = ViewBindings.findChildViewById(rootView, id);
      if (entityContainer == null) {
        break missingId;
      }

      id = R.id.entity_edittext;
      OGEditText entityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (entityEdittext == null) {
        break missingId;
      }

      id = R.id.entity_label;
      OGTextView entityLabel = ViewBindings.findChildViewById(rootView, id);
      if (entityLabel == null) {
        break missingId;
      }

      id = R.id.extras_container;
      ConstraintLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasContainer == null) {
        break missingId;
      }

      id = R.id.extras_input;
      OGTagGroup extrasInput = ViewBindings.findChildViewById(rootView, id);
      if (extrasInput == null) {
        break missingId;
      }

      id = R.id.extras_label;
      OGTextView extrasLabel = ViewBindings.findChildViewById(rootView, id);
      if (extrasLabel == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_edittext;
      OGEditText messageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.message_label;
      OGTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.priority_container;
      ConstraintLayout priorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (priorityContainer == null) {
        break missingId;
      }

      id = R.id.priority_label;
      OGTextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = R.id.priority_textview;
      OGTextView priorityTextview = ViewBindings.findChildViewById(rootView, id);
      if (priorityTextview == null) {
        break missingId;
      }

      id = R.id.responders_container;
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

      id = R.id.tags_container;
      ConstraintLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tags_input;
      OGTagGroup tagsInput = ViewBindings.findChildViewById(rootView, id);
      if (tagsInput == null) {
        break missingId;
      }

      id = R.id.tags_label;
      OGTextView tagsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagsLabel == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the other bindings here look up, but the search is confined to
      // rootView's tree, so a toolbar from a different layout cannot be matched.
      id = R.id.toolbar;
      OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_interaction_disable_view;
      View userInteractionDisableView = ViewBindings.findChildViewById(rootView, id);
      if (userInteractionDisableView == null) {
        break missingId;
      }

      // Last check in the sequence. A layout missing several views reports only the earliest one
      // in this order, so restoring that one may expose the next on the following run.
      id = R.id.view_toolbar_line;
      View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The rootView cast repeats the earlier one on
      // the same object, and the argument order mirrors the constructor's parameters exactly.
      return new ActivityCreateAlertBinding((ConstraintLayout) rootView, actionsContainer,
          actionsInput, actionsLabel, addActionsButton, addExtrasButton, addRespondersButton,
          addTagsButton, aliasContainer, aliasEdittext, aliasLabel, apiContainer,
          apiIntegrationTextview, apiIntergrationLabel, containerLayout, contentScrollView,
          createAlertButton, descriptionContainer, descriptionEdittext, descriptionLabel,
          entityContainer, entityEdittext, entityLabel, extrasContainer, extrasInput, extrasLabel,
          messageContainer, messageEdittext, messageLabel, priorityContainer, priorityLabel,
          priorityTextview, respondersContainer, respondersInput, respondersLabel, tagsContainer,
          tagsInput, tagsLabel, toolbar, userInteractionDisableView, viewToolbarLine);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.brinolix.opsgenie:id/toolbar", which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns. The message is the fixed
    // prefix joined to the resource name, and bind has stored nothing before this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
