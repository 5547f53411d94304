/*
 * Shows an alert's log entries as a vertical list of cards, rebuilt on each refresh.
 * onActivityCreated tells the host activity the logs tab is ready.
 */
package com.brinolix.opsgenie.view.alert;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.AlertLogsResponse;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.OpsGenieLinkify;
import com.brinolix.opsgenie.view.widget.IconTextCardView;

public class AlertDetailsLogsFragment extends AbstractAlertDetailsFragment {
	private LinearLayout container;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onCreateView");

		View view = inflater.inflate(R.layout.alert_details_logs, container, false);
		// this. is needed because the parameter of the same name shadows the field.
		this.container = (LinearLayout) view.findViewById(R.id.alert_details_logs_container);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);

		activity.logsTabLoaded();
	}

	public void refresh(final AlertLogsResponse alertLogs) {
		CrashlyticsUtil.log("refresh");

		// Cleared first so each refresh replaces the previous cards; a null response or log list
		// leaves the list empty.
		container.removeAllViews();
		if (alertLogs != null && alertLogs.getLogs() != null) {
			for (AlertLogsResponse.Log log : alertLogs.getLogs()) {
				IconTextCardView iconTextCardView = new IconTextCardView(activity);
				OpsGenieLinkify.linkifyAlertField(iconTextCardView.getExpandableTextView(), getLogMessage(log));
				iconTextCardView.setBottomMargin(1);
				container.addView(iconTextCardView);
			}
		}
	}

	private String getLogMessage(AlertLogsResponse.Log log) {
		// Builds HTML-marked text with the owner in bold, e.g. owner O, log L and time T give
		// "<b>O</b> - L on T".
		return "<b>" + log.getOwnerName() + "</b> - " + log.getLog() + " on " + log.getCreatedAt();
	}
}
