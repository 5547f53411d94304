/*
 * Fills in a MaterialDialog asking whether to join the conference bridge by phone.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.R

internal class JoinAudioCallDialogConfigurer(
	private val contentBuilder: StringBuilder,
	private val context: Context,
	private val phoneNumber: String,
	private val fragment: AlertDetailInfoFragment
) : (MaterialDialog) -> Unit {
	override fun invoke(dialog: MaterialDialog) {
		dialog.title(text = "Join Conference Bridge?")
		// The builder is read here, when the dialog is configured, so later appends do not reach a
		// dialog already set up.
		dialog.message(text = contentBuilder.toString())
		// JOIN hands the click to CallToUserDialogAction with the same context, number and
		// fragment.
		dialog.positiveButton(
			text = "JOIN",
			click = CallToUserDialogAction(
				context,
				phoneNumber,
				fragment
			)
		)
		dialog.negativeButton(R.string.dialog_cancel)
	}
}
