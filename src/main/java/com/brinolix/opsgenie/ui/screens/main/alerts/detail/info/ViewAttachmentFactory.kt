/*
 * Defers building the attachment viewer: each invoke passes the attachment captured at
 * construction to ViewAttachmentDialogFragment.newIntent and returns its result.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment

internal class ViewAttachmentFactory(
	private val attachment: Attachment
) : () -> ViewAttachmentDialogFragment {
	override fun invoke(): ViewAttachmentDialogFragment {
		return ViewAttachmentDialogFragment.newIntent(attachment)
	}
}
