/*
 * Fills the alert details tab from an Alert. onCreateView inflates the layout and caches its
 * fields, then onActivityCreated checks them and tells the host activity the tab is ready. refresh
 * writes each alert property into its field and rebuilds the container of free-form detail entries
 * and attachment cards on every call. It shows the add-tags control only for users with that
 * right.
 */
package com.brinolix.opsgenie.view.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.UrlHelper;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.user.UserRightsService;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieLinkify;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.AlertDetailsField;
import com.brinolix.opsgenie.view.widget.IconTextCardGroupView;
import com.brinolix.opsgenie.view.widget.IconTextCardView;
import com.brinolix.opsgenie.view.widget.popup.AddTagsPopup;

import java.util.List;
import java.util.Map;

public class AlertDetailsFragment extends AbstractAlertDetailsFragment {
	/**
	 * Cached by assignViewsToVariables from the inflated layout; refresh uses them without null
	 * checks, so it needs onCreateView to have run.
	 */
	private AlertDetailsField messageView, createdAtView, sourceView, integrationTypeAndName, statusView, teamsView, tinyIdView, ownerView, countView, entityView, tagsView,
			aliasView, descriptionView, updatedAtField, snoozedUntil;
	private LinearLayout extraFieldContainerView;
	private View addTagsView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onCreateView");

		View view = inflater.inflate(R.layout.alert_details, container, false);

		assignViewsToVariables(view);


		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		// Only logs which views were not found, for diagnosis; the method goes on to notify the
		// activity either way.
		if (getView() == null || messageView == null || createdAtView == null || sourceView == null || statusView == null || tinyIdView == null || ownerView == null
				|| countView == null || entityView == null || tagsView == null || aliasView == null || descriptionView == null || extraFieldContainerView == null
				|| updatedAtField == null || snoozedUntil== null || integrationTypeAndName == null
			) {

			ErrorUtil.logException(TAG, "onActivityCreated some ui components is null investigate it. " +
							"view=" + getView()
							+ " messageView=" + messageView
							+ " createdAtView=" + createdAtView
							+ " sourceView=" + sourceView
							+ " integrationTypeAndNameView=" + integrationTypeAndName
							+ " tinyIdView=" + tinyIdView
							+ " ownerView=" + ownerView
							+ " countView=" + countView
							+ " entityView=" + entityView
							+ " tagsView=" + tagsView
							+ " aliasView=" + aliasView
							+ " descriptionView=" + descriptionView
							+ " updatedAtField=" + updatedAtField
							+ " snoozedUntil=" + snoozedUntil
							+ " extraFieldContainerView=" + extraFieldContainerView);

		}

		// Tells the host that this tab's views are now in place.
		activity.detailsTabLoaded();
	}

	private void assignViewsToVariables(View view) {
		CrashlyticsUtil.log(Log.INFO, TAG, "assignViewsToVariables view param=" + view);

		messageView = (AlertDetailsField) view.findViewById(R.id.alert_details_message);
		createdAtView = (AlertDetailsField) view.findViewById(R.id.alert_details_created_at);
		sourceView = (AlertDetailsField) view.findViewById(R.id.alert_details_source);
		statusView = (AlertDetailsField) view.findViewById(R.id.alert_details_status);
		snoozedUntil = (AlertDetailsField) view.findViewById(R.id.alert_details_snoozed_until);
		teamsView = (AlertDetailsField) view.findViewById(R.id.alert_details_teams);
		tinyIdView = (AlertDetailsField) view.findViewById(R.id.alert_details_tiny_id);
		ownerView = (AlertDetailsField) view.findViewById(R.id.alert_details_owner);
		countView = (AlertDetailsField) view.findViewById(R.id.alert_details_count);
		entityView = (AlertDetailsField) view.findViewById(R.id.alert_details_entity);
		tagsView = (AlertDetailsField) view.findViewById(R.id.alert_details_tags);
		aliasView = (AlertDetailsField) view.findViewById(R.id.alert_details_alias);
		descriptionView = (AlertDetailsField) view.findViewById(R.id.alert_details_description);
		updatedAtField = (AlertDetailsField) view.findViewById(R.id.alert_details_updated_at);
		addTagsView = view.findViewById(R.id.alert_details_add_tags_container);

		integrationTypeAndName = (AlertDetailsField)view.findViewById(R.id.alert_details_integration_type_name);
		extraFieldContainerView = (LinearLayout) view.findViewById(R.id.alert_details_field_container);
	}

	public void refresh(final Alert alert) {
        	CrashlyticsUtil.log("refresh alert" + alert);
		// A null alert leaves every field as it was.
		if (alert != null) {
			OpsGenieLinkify.linkifyAlertField(messageView.getExpandableTextView(), alert.getMessage());
            // Uses the long created-at form once the activity reports that the full alert detail
            // has loaded, and the short form before that.
            createdAtView.setText(activity.isAlertDetailLoaded() ? alert.getLongCreatedAt() : alert.getShortCreatedAt());
			sourceView.setText(alert.getSource());
			// Joins name and type, dropping each part that is null: name "Mail" and type "email"
			// give "Mail (email)", and a null name gives " (email)".
			integrationTypeAndName.setText(
					(alert.getIntegrationName() != null ? alert.getIntegrationName() : "")+
					(alert.getIntegrationType() != null ? " ("+alert.getIntegrationType()+")" : ""));
        			statusView.setText(alert.getFullStatusDisplay());

			// Teams are shown comma separated, e.g. ["ops", "db"] as "ops, db"; null gives an
			// empty field.
			teamsView.setText(alert.getTeams() != null ? TextUtils.join(", ", alert.getTeams()) : "");
			// The snoozed-until row takes space only while the alert is snoozed.
			if(alert.isSnoozed())
            {
                snoozedUntil.setVisibility(View.VISIBLE);
                snoozedUntil.setText(alert.getSnoozedUntil());
            }
            else
            {
                snoozedUntil.setVisibility(View.GONE);
            }

			tinyIdView.setText(alert.getTinyId());
			ownerView.setText(alert.getOwner() + " - " + alert.get_owner());
            String lastOccurredAtText;
			if(TextUtils.isEmpty(alert.getLastOccuredAt()))
            {
                lastOccurredAtText = "";
            }
            else
            {
                lastOccurredAtText = " (Last occurred at " + alert.getLastOccuredAt() + ")";
            }
			// Count with an optional suffix: count 3 and last occurrence T give "3 (Last occurred
			// at T)", while an empty or null last occurrence gives just "3".
			countView.setText(Integer.toString(alert.getCount())+lastOccurredAtText);
			entityView.setText(alert.getEntity());
			tagsView.setText(listToString(alert.getTag()));
			aliasView.setText(alert.getAlias());
			OpsGenieLinkify.linkifyAlertField(descriptionView.getExpandableTextView(), alert.getDescription() == null ? "" : alert.getDescription());
			updatedAtField.setText(alert.getUpdatedAtFormatted());

			// Clearing first lets refresh run more than once without duplicating detail or
			// attachment views. The container stays hidden until something is added.
			extraFieldContainerView.removeAllViews();
			extraFieldContainerView.setVisibility(View.GONE);


			// The add-tags control is shown only with the "editTags" right. When it is hidden, its
			// click handler is removed so a handler from an earlier refresh cannot open the popup.
			if (UserRightsService.hasRight("editTags")) {
				addTagsView.setVisibility(View.VISIBLE);
				addTagsView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						// Registers the host activity as the add-tags listener for this alert.
						new AddTagsPopup((OpsGenieBaseActivity) getActivity())
								.withAddTagsListener(activity)
								.withAlert(alert);
					}
				});
			} else {
				addTagsView.setVisibility(View.GONE);
				addTagsView.setOnClickListener(null);
			}

			// Set once any detail entry is added. It decides below whether the container is shown
			// and whether the last entry's bottom margin is trimmed.
			boolean shouldAddExtraSpace = false;
			if(alert.getDetails() != null) {
				for (Map.Entry<String, String> entry : alert.getDetails().entrySet()) {
					AlertDetailsField field = new AlertDetailsField(activity, true);
					// Each key/value entry becomes a field titled with the key and showing the
					// linkified value.
					field.setBottomMargin(2);
					field.enableAutoLinkSupport();
					field.setTitle(entry.getKey());
					OpsGenieLinkify.linkifyAlertField(field.getExpandableTextView(), entry.getValue());
					extraFieldContainerView.addView(field);
					shouldAddExtraSpace = true;
				}

				if(shouldAddExtraSpace) {
					extraFieldContainerView.setVisibility(View.VISIBLE);
				}
			}

			// Attachments, when present, add a titled group after the detail fields, with one card
			// per attachment and a title styled like the message field's title.
			if (alert.getAttachments() != null && alert.getAttachments().size() > 0) {
				IconTextCardGroupView iconTextCardGroupView = new IconTextCardGroupView(activity);
				iconTextCardGroupView.setTitleText("Attachments");
				iconTextCardGroupView.setBottomMargin(8);
				iconTextCardGroupView.changeTitleTextColorAndSize(
						messageView.getTitleTextColor(),
						messageView.getTitleTextSize());

				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				layoutParams.addRule(RelativeLayout.BELOW, R.id.alert_details_alias);
				// The top margin is 8 dp converted to pixels for the current screen density.
				layoutParams.setMargins(0, CommonUtilities.convertDpToPx(8), 0, 0);
				iconTextCardGroupView.setLayoutParams(layoutParams);
				extraFieldContainerView.addView(iconTextCardGroupView);

				for (final Alert.Attachment attachment : alert.getAttachments()) {
					IconTextCardView iconTextCardView = new IconTextCardView(activity);
					iconTextCardView.setText(attachment.getName());
					iconTextCardView.setTextColor(ResourceUtil.getColor(R.color.opsgenie_blue));
					iconTextCardView.setBackgroundRes(android.R.color.white);
					iconTextCardView.setIcon(R.drawable.ic_attachment);
					iconTextCardView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Opens the attachment base URL with this attachment's url appended.
							IntentUtil.startChildBrowserActivity(activity, UrlHelper.getAttachmentUrl()+attachment.getUrl());
						}
					});
					iconTextCardGroupView.addView(iconTextCardView);
				}
				extraFieldContainerView.setVisibility(View.VISIBLE);
			} else {
				if(shouldAddExtraSpace) {
					// Without attachments, the last child is the last detail field, since only
					// those were added in this branch; its bottom margin is set to 0.
					AlertDetailsField lastField = (AlertDetailsField)extraFieldContainerView.getChildAt(extraFieldContainerView.getChildCount()-1);
					lastField.setBottomMargin(0);
				}
			}

		}
	}

	/**
	 * Joins values with ", " by appending the separator after each one and then cutting the
	 * trailing two characters: ["a", "b"] gives "a, b, " and then "a, b". Null or empty input
	 * gives "".
	 */
	private String listToString(List<String> values) {
		StringBuilder stringBuilder = new StringBuilder();
		if (values != null) {
			for (String value : values) {
				stringBuilder.append(value).append(", ");
			}
		}

		if (stringBuilder.length() > 2) {
			stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
		}

		return stringBuilder.toString();
	}
}
