/*
 * Immutable snapshot of the notes screen: the alert, the loaded notes, loading flags, the paging
 * key and per-note encryption data keyed by note id. The defaults describe a first request in
 * flight with no notes yet.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.model.DecryptionRequestConfig
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus
import com.brinolix.stategenie.State

data class AlertDetailNotesState(
    val alert: Alert? = null,
    val noteList: List<AlertNote>? = null,
    val isRequestOngoing: Boolean = true,
    val isLoadingMore: Boolean = false,
    val noteLastKey: String? = null,
    val allItemsLoaded: Boolean = true,
    val noteEncryptionStatuses: Map<String, FieldEncryptionStatus> = mapOf(),
    val noteDecryptionRequestConfigs: Map<String, DecryptionRequestConfig?> = mapOf()
): State
