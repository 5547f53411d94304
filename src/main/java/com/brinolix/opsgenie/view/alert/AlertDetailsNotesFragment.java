/*
 * Shows an alert's notes as cards, each with a colored owner prefix, its time and a chat icon, or
 * a single placeholder card when there are none. refresh rebuilds the container on each call, and
 * onActivityCreated tells the host activity the notes tab is ready.
 */
package com.brinolix.opsgenie.view.alert;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.alert.AlertNotesResponse;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.OpsGenieLinkify;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.widget.IconTextCardView;

public class AlertDetailsNotesFragment extends AbstractAlertDetailsFragment {
	private LinearLayout container;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onCreateView");

		View view = inflater.inflate(R.layout.alert_details_notes, container, false);
		this.container = (LinearLayout) view.findViewById(R.id.alert_details_notes_container);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		CrashlyticsUtil.log(Log.INFO, TAG, "onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		activity.notesTabLoaded();
	}

	public void refresh(final AlertNotesResponse alertNotes) {
		CrashlyticsUtil.log(Log.INFO,TAG,"refresh");

		// Cleared first so repeated refresh calls replace cards rather than append them.
		container.removeAllViews();
		// A null response, a null note list and an empty list all show the placeholder text
		// instead.
		if (alertNotes == null || alertNotes.getNotes() == null || alertNotes.getNotes().size() <= 0) {
			IconTextCardView iconTextCardView = new IconTextCardView(Gravity.TOP, activity, false);
			iconTextCardView.setText("No notes added for this alert");
			iconTextCardView.setBottomMargin(1);
			container.addView(iconTextCardView);
		} else {
			for (AlertNotesResponse.Note note : alertNotes.getNotes()) {
				IconTextCardView iconTextCardView = new IconTextCardView(Gravity.TOP, activity, true);
				OpsGenieLinkify.linkifyAlertField(iconTextCardView.getExpandableTextView(), getNoteMessage(note));
				setupTextView(note, iconTextCardView);
				iconTextCardView.setBottomMargin(1);
				container.addView(iconTextCardView);
			}
		}

	}

	private String getNoteMessage(AlertNotesResponse.Note note) {
		// Masks off the alpha byte of the ARGB color int and prints six upper-case hex digits for
		// use in a font tag, e.g. 0xFF12AB34 gives "#12AB34".
		String colorHex = "#" + String.format("%06X", (0xFFFFFF & ResourceUtil.getColor(R.color.opsgenie_blue)));
		// Prefixes the note with its owner name and a colon in that color, e.g. owner O and note N
		// give "<font ...>O: </font>N".
		String ownerName = "<font color=\"" + colorHex + "\">" + note.getOwnerName() + ": </font>";
		return ownerName + note.getNote();
	}

	private void setupTextView(AlertNotesResponse.Note note, IconTextCardView iconTextCardView) {
		String time = note.getCreatedAt();
		// The note's created-at time goes in the card's third text view, drawn in the card's
		// current hint color.
		iconTextCardView.getThirdTextView().setText(time);
		iconTextCardView.getThirdTextView().setTextColor(iconTextCardView.getCurrentHintColor());
		iconTextCardView.setIcon(R.drawable.ic_chat1);
		iconTextCardView.getIconView();
		// Wrap-content params with top gravity keep the icon aligned to the top of the card.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP;
		iconTextCardView.getIconView().setLayoutParams(layoutParams);
	}
}
