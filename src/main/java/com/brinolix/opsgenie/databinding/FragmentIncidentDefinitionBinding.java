/*
 * Binds the views of the inflated incident-definition layout to typed final fields, so callers
 * reach each widget directly instead of looking it up by ID. Both inflate overloads inflate the
 * layout resource and pass the resulting root to bind. bind looks up every required child by ID in
 * a fixed order and builds the holder only when all of them are found. The first ID that cannot be
 * found stops the lookups and raises a NullPointerException that names that resource. The root
 * must itself be a ConstraintLayout; it is exposed through both getRoot and containerLayout.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGScrollView;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds references only and changes no view state. Every field is final and is set once by the
 * private constructor, which only bind calls, so a holder always reflects the one hierarchy it was
 * bound to.
 */
public final class FragmentIncidentDefinitionBinding implements ViewBinding {
/**
 * Root of the inflated hierarchy, returned by getRoot; the same object is also stored in
 * containerLayout.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Marked non-null because bind returns an instance only after every lookup succeeded; the same
 * guarantee covers each field below.
 */
@NonNull
public final ConstraintLayout actionsContainer;

@NonNull
public final OGTagGroup actionsInput;

@NonNull
public final OGTextView actionsLabel;

@NonNull
public final AppCompatButton addActionsButton;

@NonNull
public final AppCompatButton addImpactedServicesButton;

@NonNull
public final AppCompatButton addTagsButton;

/**
 * Typed as the ExpandableLayout class from the net.cachapa library, so the layout must declare
 * that exact class or a subclass under this ID for the lookup's cast to succeed.
 */
@NonNull
public final ExpandableLayout advancedIncidentContainer;

@NonNull
public final OGTextView associatedAlertsLabel;

@NonNull
public final ConstraintLayout conferenceBridgeContainer;

@NonNull
public final OGTextView conferenceBridgeLabel;

@NonNull
public final OGTextView conferenceBridgeTextview;

/**
 * Not looked up by ID; bind casts the root itself into this field, so it is the same instance as
 * rootView.
 */
@NonNull
public final ConstraintLayout containerLayout;

@NonNull
public final OGScrollView contentScrollview;

@NonNull
public final ConstraintLayout emailNotificationTemplateContainer;

@NonNull
public final OGTextView emailNotificationTemplateLabel;

@NonNull
public final OGTextView emailNotificationTemplateTextview;

@NonNull
public final ConstraintLayout impactedServicesContainer;

@NonNull
public final OGTagGroup impactedServicesInput;

@NonNull
public final OGTextView impactedServicesLabel;

@NonNull
public final OGTextView incidentDefinitionHeader;

@NonNull
public final AppCompatCheckBox increasePriorityCheckbox;

@NonNull
public final ConstraintLayout increasePriorityContainer;

@NonNull
public final OGTextView increasePriorityLabel;

@NonNull
public final ConstraintLayout messageContainer;

@NonNull
public final OGEditText messageEdittext;

@NonNull
public final OGTextView messageLabel;

@NonNull
public final AppCompatCheckBox notifyStakeholdersCheckbox;

@NonNull
public final ConstraintLayout notifyStakeholdersContainer;

@NonNull
public final OGTextView notifyStakeholdersLabel;

@NonNull
public final ConstraintLayout priorityContainer;

@NonNull
public final OGTextView priorityLabel;

@NonNull
public final OGTextView priorityTextview;

@NonNull
public final OGTextView serviceStatusLabel;

@NonNull
public final AppCompatButton showAllFielsButton;

@NonNull
public final LinearLayout simpleIncidentContainer;

@NonNull
public final ConstraintLayout speDetailsContainer;

@NonNull
public final OGEditText speDetailsEdittext;

@NonNull
public final OGTextView speDetailsLabel;

@NonNull
public final ConstraintLayout speTitleContainer;

@NonNull
public final OGEditText speTitleEdittext;

@NonNull
public final OGTextView speTitleLabel;

@NonNull
public final LinearLayout statusPageFieldsLayout;

@NonNull
public final AppCompatCheckBox statusPageMessageCheckbox;

@NonNull
public final ConstraintLayout statusPageMessageContainer;

@NonNull
public final OGTextView statusPageMessageLabel;

@NonNull
public final ConstraintLayout summaryContainer;

@NonNull
public final OGEditText summaryEdittext;

@NonNull
public final OGTextView summaryLabel;

@NonNull
public final ConstraintLayout tagsContainer;

@NonNull
public final OGTagGroup tagsInput;

@NonNull
public final OGTextView tagsLabel;

/**
 * Declared as a plain View, so any view class with this ID satisfies the lookup.
 */
@NonNull
public final View userInteractionDisableView;

@NonNull
public final View viewToolbarLine;

/**
 * Private, and performs no checks of its own; the non-null promise on every field depends entirely
 * on bind rejecting a missing view before it gets here.
 */
private FragmentIncidentDefinitionBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout actionsContainer, @NonNull OGTagGroup actionsInput,
    @NonNull OGTextView actionsLabel, @NonNull AppCompatButton addActionsButton,
    @NonNull AppCompatButton addImpactedServicesButton, @NonNull AppCompatButton addTagsButton,
    @NonNull ExpandableLayout advancedIncidentContainer, @NonNull OGTextView associatedAlertsLabel,
    @NonNull ConstraintLayout conferenceBridgeContainer, @NonNull OGTextView conferenceBridgeLabel,
    @NonNull OGTextView conferenceBridgeTextview, @NonNull ConstraintLayout containerLayout,
    @NonNull OGScrollView contentScrollview,
    @NonNull ConstraintLayout emailNotificationTemplateContainer,
    @NonNull OGTextView emailNotificationTemplateLabel,
    @NonNull OGTextView emailNotificationTemplateTextview,
    @NonNull ConstraintLayout impactedServicesContainer, @NonNull OGTagGroup impactedServicesInput,
    @NonNull OGTextView impactedServicesLabel, @NonNull OGTextView incidentDefinitionHeader,
    @NonNull AppCompatCheckBox increasePriorityCheckbox,
    @NonNull ConstraintLayout increasePriorityContainer, @NonNull OGTextView increasePriorityLabel,
    @NonNull ConstraintLayout messageContainer, @NonNull OGEditText messageEdittext,
    @NonNull OGTextView messageLabel, @NonNull AppCompatCheckBox notifyStakeholdersCheckbox,
    @NonNull ConstraintLayout notifyStakeholdersContainer,
    @NonNull OGTextView notifyStakeholdersLabel, @NonNull ConstraintLayout priorityContainer,
    @NonNull OGTextView priorityLabel, @NonNull OGTextView priorityTextview,
    @NonNull OGTextView serviceStatusLabel, @NonNull AppCompatButton showAllFielsButton,
    @NonNull LinearLayout simpleIncidentContainer, @NonNull ConstraintLayout speDetailsContainer,
    @NonNull OGEditText speDetailsEdittext, @NonNull OGTextView speDetailsLabel,
    @NonNull ConstraintLayout speTitleContainer, @NonNull OGEditText speTitleEdittext,
    @NonNull OGTextView speTitleLabel, @NonNull LinearLayout statusPageFieldsLayout,
    @NonNull AppCompatCheckBox statusPageMessageCheckbox,
    @NonNull ConstraintLayout statusPageMessageContainer,
    @NonNull OGTextView statusPageMessageLabel, @NonNull ConstraintLayout summaryContainer,
    @NonNull OGEditText summaryEdittext, @NonNull OGTextView summaryLabel,
    @NonNull ConstraintLayout tagsContainer, @NonNull OGTagGroup tagsInput,
    @NonNull OGTextView tagsLabel, @NonNull View userInteractionDisableView,
    @NonNull View viewToolbarLine) {
  // Plain one-to-one assignments; their order has no effect because no assignment reads another
  // field.
  this.rootView = rootView;
  this.actionsContainer = actionsContainer;
  this.actionsInput = actionsInput;
  this.actionsLabel = actionsLabel;
  this.addActionsButton = addActionsButton;
  this.addImpactedServicesButton = addImpactedServicesButton;
  this.addTagsButton = addTagsButton;
  this.advancedIncidentContainer = advancedIncidentContainer;
  this.associatedAlertsLabel = associatedAlertsLabel;
  this.conferenceBridgeContainer = conferenceBridgeContainer;
  this.conferenceBridgeLabel = conferenceBridgeLabel;
  this.conferenceBridgeTextview = conferenceBridgeTextview;
  this.containerLayout = containerLayout;
  this.contentScrollview = contentScrollview;
  this.emailNotificationTemplateContainer = emailNotificationTemplateContainer;
  this.emailNotificationTemplateLabel = emailNotificationTemplateLabel;
  this.emailNotificationTemplateTextview = emailNotificationTemplateTextview;
  this.impactedServicesContainer = impactedServicesContainer;
  this.impactedServicesInput = impactedServicesInput;
  this.impactedServicesLabel = impactedServicesLabel;
  this.incidentDefinitionHeader = incidentDefinitionHeader;
  this.increasePriorityCheckbox = increasePriorityCheckbox;
  this.increasePriorityContainer = increasePriorityContainer;
  this.increasePriorityLabel = increasePriorityLabel;
  this.messageContainer = messageContainer;
  this.messageEdittext = messageEdittext;
  this.messageLabel = messageLabel;
  this.notifyStakeholdersCheckbox = notifyStakeholdersCheckbox;
  this.notifyStakeholdersContainer = notifyStakeholdersContainer;
  this.notifyStakeholdersLabel = notifyStakeholdersLabel;
  this.priorityContainer = priorityContainer;
  this.priorityLabel = priorityLabel;
  this.priorityTextview = priorityTextview;
  this.serviceStatusLabel = serviceStatusLabel;
  this.showAllFielsButton = showAllFielsButton;
  this.simpleIncidentContainer = simpleIncidentContainer;
  this.speDetailsContainer = speDetailsContainer;
  this.speDetailsEdittext = speDetailsEdittext;
  this.speDetailsLabel = speDetailsLabel;
  this.speTitleContainer = speTitleContainer;
  this.speTitleEdittext = speTitleEdittext;
  this.speTitleLabel = speTitleLabel;
  this.statusPageFieldsLayout = statusPageFieldsLayout;
  this.statusPageMessageCheckbox = statusPageMessageCheckbox;
  this.statusPageMessageContainer = statusPageMessageContainer;
  this.statusPageMessageLabel = statusPageMessageLabel;
  this.summaryContainer = summaryContainer;
  this.summaryEdittext = summaryEdittext;
  this.summaryLabel = summaryLabel;
  this.tagsContainer = tagsContainer;
  this.tagsInput = tagsInput;
  this.tagsLabel = tagsLabel;
  this.userInteractionDisableView = userInteractionDisableView;
  this.viewToolbarLine = viewToolbarLine;
}

/**
 * Returns the ConstraintLayout that bind received, which is the top of the hierarchy a hosting
 * container should display.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attachment. With a null parent the inflater cannot build layout
 * params for the root, so the layout_* attributes on the root element of the XML are not applied.
 */
@NonNull
public static FragmentIncidentDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Callers that must keep the root's layout_* attributes use this overload with a real parent, even
 * when attachToParent is false.
 */
@NonNull
public static FragmentIncidentDefinitionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates without attaching and attaches by hand below. The parent still supplies layout
  // params, and the returned View stays the layout root; inflating with attach set to true would
  // return the parent instead, and binding that would fail.
  View root = inflater.inflate(R.layout.fragment_incident_definition, parent, false);
  // A true attachToParent requires a non-null parent, because the parent is dereferenced here. A
  // false value leaves the root detached, and the caller must add it later.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding happens after any attachment, but the lookups search only below the root, so the
  // result is the same whether or not the root was added to parent.
  return bind(root);
}

/**
 * Each lookup is a search of the view tree, so a binding is meant to be built once per inflated
 * hierarchy and kept. Calling this on a root of another class fails with a ClassCastException at
 * the cast of the root below.
 */
@NonNull
public static FragmentIncidentDefinitionBinding bind(@NonNull View rootView) {
  // Always holds the ID of the lookup being tried. That value survives the break, so the failure
  // path can name exactly the view that was absent.
  int id;
  // A labeled block stands in for a chain of nested ifs. A break at any step skips the return and
  // falls through to the throw, while finishing all steps returns from inside the block. If
  // several IDs are missing, the one looked up first in this order is the one reported.
  missingId: {
    // Example: if actions_container is present but actions_input is not, the break happens with id
    // still set to R.id.actions_input, and the exception message names that resource.
    id = R.id.actions_container;
    // ViewBindings.findChildViewById searches the children of the root and their descendants, not
    // the root itself. It returns null when the ID is absent, or when the root is not a ViewGroup.
    ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (actionsContainer == null) {
      break missingId;
    }

    id = R.id.actions_input;
    // The lookup is generic and unchecked, so a view that has this ID but is not an OGTagGroup
    // passes the null check. It then fails with a ClassCastException at this assignment rather
    // than being reported as missing.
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

    id = R.id.add_impacted_services_button;
    AppCompatButton addImpactedServicesButton = ViewBindings.findChildViewById(rootView, id);
    if (addImpactedServicesButton == null) {
      break missingId;
    }

    id = R.id.add_tags_button;
    AppCompatButton addTagsButton = ViewBindings.findChildViewById(rootView, id);
    if (addTagsButton == null) {
      break missingId;
    }

    // The lookup order in this block is the order in which a missing view is reported, not the
    // order of the views on screen. Reordering these steps changes only which ID the exception
    // names.
    id = R.id.advanced_incident_container;
    ExpandableLayout advancedIncidentContainer = ViewBindings.findChildViewById(rootView, id);
    if (advancedIncidentContainer == null) {
      break missingId;
    }

    id = R.id.associated_alerts_label;
    OGTextView associatedAlertsLabel = ViewBindings.findChildViewById(rootView, id);
    if (associatedAlertsLabel == null) {
      break missingId;
    }

    id = R.id.conference_bridge_container;
    ConstraintLayout conferenceBridgeContainer = ViewBindings.findChildViewById(rootView, id);
    if (conferenceBridgeContainer == null) {
      break missingId;
    }

    id = R.id.conference_bridge_label;
    OGTextView conferenceBridgeLabel = ViewBindings.findChildViewById(rootView, id);
    if (conferenceBridgeLabel == null) {
      break missingId;
    }

    id = R.id.conference_bridge_textview;
    OGTextView conferenceBridgeTextview = ViewBindings.findChildViewById(rootView, id);
    if (conferenceBridgeTextview == null) {
      break missingId;
    }

    // Placed between lookups but does not depend on them. The cast throws a ClassCastException,
    // not the NullPointerException below, when the root is not a ConstraintLayout, because a child
    // lookup cannot match the root itself.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    id = R.id.content_scrollview;
    OGScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
    if (contentScrollview == null) {
      break missingId;
    }

    id = R.id.email_notification_template_container;
    ConstraintLayout emailNotificationTemplateContainer = ViewBindings.findChildViewById(rootView, id);
    if (emailNotificationTemplateContainer == null) {
      break missingId;
    }

    id = R.id.email_notification_template_label;
    OGTextView emailNotificationTemplateLabel = ViewBindings.findChildViewById(rootView, id);
    if (emailNotificationTemplateLabel == null) {
      break missingId;
    }

    id = R.id.email_notification_template_textview;
    OGTextView emailNotificationTemplateTextview = ViewBindings.findChildViewById(rootView, id);
    if (emailNotificationTemplateTextview == null) {
      break missingId;
    }

    id = R.id.impacted_services_container;
    ConstraintLayout impactedServicesContainer = ViewBindings.findChildViewById(rootView, id);
    if (impactedServicesContainer == null) {
      break missingId;
    }

    id = R.id.impacted_services_input;
    OGTagGroup impactedServicesInput = ViewBindings.findChildViewById(rootView, id);
    if (impactedServicesInput == null) {
      break missingId;
    }

    id = R.id.impacted_services_label;
    OGTextView impactedServicesLabel = ViewBindings.findChildViewById(rootView, id);
    if (impactedServicesLabel == null) {
      break missingId;
    }

    // Like every step, a null here aborts the whole binding. No partial holder is returned, so
    // callers never see a mix of found and missing views.
    id = R.id.incident_definition_header;
    OGTextView incidentDefinitionHeader = ViewBindings.findChildViewById(rootView, id);
    if (incidentDefinitionHeader == null) {
      break missingId;
    }

    id = R.id.increase_priority_checkbox;
    AppCompatCheckBox increasePriorityCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (increasePriorityCheckbox == null) {
      break missingId;
    }

    id = R.id.increase_priority_container;
    ConstraintLayout increasePriorityContainer = ViewBindings.findChildViewById(rootView, id);
    if (increasePriorityContainer == null) {
      break missingId;
    }

    id = R.id.increase_priority_label;
    OGTextView increasePriorityLabel = ViewBindings.findChildViewById(rootView, id);
    if (increasePriorityLabel == null) {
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

    id = R.id.notify_stakeholders_checkbox;
    AppCompatCheckBox notifyStakeholdersCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (notifyStakeholdersCheckbox == null) {
      break missingId;
    }

    id = R.id.notify_stakeholders_container;
    ConstraintLayout notifyStakeholdersContainer = ViewBindings.findChildViewById(rootView, id);
    if (notifyStakeholdersContainer == null) {
      break missingId;
    }

    id = R.id.notify_stakeholders_label;
    OGTextView notifyStakeholdersLabel = ViewBindings.findChildViewById(rootView, id);
    if (notifyStakeholdersLabel == null) {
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

    id = R.id.service_status_label;
    OGTextView serviceStatusLabel = ViewBindings.findChildViewById(rootView, id);
    if (serviceStatusLabel == null) {
      break missingId;
    }

    // The ID and the field keep the spelling used in the layout resource. Renaming either side
    // alone would make this lookup fail at runtime rather than at compile time only if R.id lost
    // the entry.
    id = R.id.show_all_fiels_button;
    AppCompatButton showAllFielsButton = ViewBindings.findChildViewById(rootView, id);
    if (showAllFielsButton == null) {
      break missingId;
    }

    // Must be a LinearLayout or subclass in the layout; a ConstraintLayout under this ID would
    // pass the null check and then fail on the unchecked cast.
    id = R.id.simple_incident_container;
    LinearLayout simpleIncidentContainer = ViewBindings.findChildViewById(rootView, id);
    if (simpleIncidentContainer == null) {
      break missingId;
    }

    id = R.id.spe_details_container;
    ConstraintLayout speDetailsContainer = ViewBindings.findChildViewById(rootView, id);
    if (speDetailsContainer == null) {
      break missingId;
    }

    id = R.id.spe_details_edittext;
    OGEditText speDetailsEdittext = ViewBindings.findChildViewById(rootView, id);
    if (speDetailsEdittext == null) {
      break missingId;
    }

    id = R.id.spe_details_label;
    OGTextView speDetailsLabel = ViewBindings.findChildViewById(rootView, id);
    if (speDetailsLabel == null) {
      break missingId;
    }

    id = R.id.spe_title_container;
    ConstraintLayout speTitleContainer = ViewBindings.findChildViewById(rootView, id);
    if (speTitleContainer == null) {
      break missingId;
    }

    id = R.id.spe_title_edittext;
    OGEditText speTitleEdittext = ViewBindings.findChildViewById(rootView, id);
    if (speTitleEdittext == null) {
      break missingId;
    }

    id = R.id.spe_title_label;
    OGTextView speTitleLabel = ViewBindings.findChildViewById(rootView, id);
    if (speTitleLabel == null) {
      break missingId;
    }

    // Another LinearLayout group. Requirements here match the simple container above, and both are
    // required, so neither may be removed from the layout without also removing its field here.
    id = R.id.status_page_fields_layout;
    LinearLayout statusPageFieldsLayout = ViewBindings.findChildViewById(rootView, id);
    if (statusPageFieldsLayout == null) {
      break missingId;
    }

    id = R.id.status_page_message_checkbox;
    AppCompatCheckBox statusPageMessageCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (statusPageMessageCheckbox == null) {
      break missingId;
    }

    id = R.id.status_page_message_container;
    ConstraintLayout statusPageMessageContainer = ViewBindings.findChildViewById(rootView, id);
    if (statusPageMessageContainer == null) {
      break missingId;
    }

    id = R.id.status_page_message_label;
    OGTextView statusPageMessageLabel = ViewBindings.findChildViewById(rootView, id);
    if (statusPageMessageLabel == null) {
      break missingId;
    }

    id = R.id.summary_container;
    ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
    if (summaryContainer == null) {
      break missingId;
    }

    id = R.id.summary_edittext;
    OGEditText summaryEdittext = ViewBindings.findChildViewById(rootView, id);
    if (summaryEdittext == null) {
      break missingId;
    }

    id = R.id.summary_label;
    OGTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
    if (summaryLabel == null) {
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

    // Plain View again, so the layout may back this ID with any widget; only its presence is
    // enforced.
    id = R.id.user_interaction_disable_view;
    View userInteractionDisableView = ViewBindings.findChildViewById(rootView, id);
    if (userInteractionDisableView == null) {
      break missingId;
    }

    // Last required lookup. Reaching the return below means every one of the lookups above
    // produced a non-null view of an assignable type.
    id = R.id.view_toolbar_line;
    View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
    if (viewToolbarLine == null) {
      break missingId;
    }

    // The root is cast a second time for the rootView argument, so the rootView and
    // containerLayout arguments receive the same instance.
    return new FragmentIncidentDefinitionBinding((ConstraintLayout) rootView, actionsContainer,
        actionsInput, actionsLabel, addActionsButton, addImpactedServicesButton, addTagsButton,
        advancedIncidentContainer, associatedAlertsLabel, conferenceBridgeContainer,
        conferenceBridgeLabel, conferenceBridgeTextview, containerLayout, contentScrollview,
        emailNotificationTemplateContainer, emailNotificationTemplateLabel,
        emailNotificationTemplateTextview, impactedServicesContainer, impactedServicesInput,
        impactedServicesLabel, incidentDefinitionHeader, increasePriorityCheckbox,
        increasePriorityContainer, increasePriorityLabel, messageContainer, messageEdittext,
        messageLabel, notifyStakeholdersCheckbox, notifyStakeholdersContainer,
        notifyStakeholdersLabel, priorityContainer, priorityLabel, priorityTextview,
        serviceStatusLabel, showAllFielsButton, simpleIncidentContainer, speDetailsContainer,
        speDetailsEdittext, speDetailsLabel, speTitleContainer, speTitleEdittext, speTitleLabel,
        statusPageFieldsLayout, statusPageMessageCheckbox, statusPageMessageContainer,
        statusPageMessageLabel, summaryContainer, summaryEdittext, summaryLabel, tagsContainer,
        tagsInput, tagsLabel, userInteractionDisableView, viewToolbarLine);
  }
  // Reached only through a break. The ID is turned into its full resource name, in the form
  // package:id/entry, so the message identifies the view by name rather than as a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing required view is reported as a NullPointerException. Callers that catch narrower
  // exception types will not intercept it, so a layout that lacks any required ID fails at bind
  // time, before a holder exists.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
