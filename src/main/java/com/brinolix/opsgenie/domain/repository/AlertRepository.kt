/*
 * Declares the alert operations that the domain layer calls, each returning an RxJava Single,
 * Completable or Observable, so the result arrives later as a value or an error. Bulk actions take
 * a list of alert ids and return successes and failures side by side. Single-alert edits return
 * the updated Alert. Paged reads take a nullable lastKey and return a nullable key with each page.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertLog
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.model.AlertRecipient
import com.brinolix.opsgenie.domain.model.AlertResponder
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.model.DownloadedAttachment
import com.brinolix.opsgenie.domain.model.Integration
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import kotlin.Pair

interface AlertRepository {

    /**
     * Argument order matters here. filter and insertedAt are both Strings, and expanded and
     * seeAllAlerts are both Booleans, so a swapped call still compiles. alertsInSavedSearch lists
     * the same names in a different order.
     */
    fun alertList(
        limit: Int,
        filter: String,
        expanded: Boolean,
        insertedAt: String,
        seeAllAlerts: Boolean
    ): Single<List<Alert>>

    fun alertsInSavedSearch(
        limit: Int,
        expanded: Boolean,
        seeAllAlerts: Boolean,
        insertedAt: String,
        savedSearchId: String
    ): Single<List<Alert>>

    fun alertDetail(alertIdentifier: AlertIdentifier): Single<Alert>
    fun createAlert(
        tags: List<String>,
        actions: List<String>,
        responders: List<AlertResponder>,
        extraProperties: Map<String, String?>,
        alias: String?,
        entity: String?,
        message: String?,
        description: String?,
        priority: String?,
        apiIntegrationId: String?
    ): Single<Alert>

    /**
     * Nine methods, from here through addResponder, share this result. The first list holds alerts
     * returned for ids that succeeded and the second holds an OGException per failure, so the type
     * can report a partial success.
     */
    fun acknowledge(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun unAcknowledge(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun close(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun snooze(untilDate: Date, alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun delete(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun takeOwnership(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>>
    fun assign(alertIds: List<String>, to: String): Single<Pair<List<Alert>, List<OGException>>>
    fun updateMessage(alertIds: List<String>, message: String): Single<Pair<List<Alert>, List<OGException>>>
    fun addResponder(alertIds: List<String>, responder: AlertResponder): Single<Pair<List<Alert>, List<OGException>>>

    /**
     * Uses the same partial-result shape as the bulk actions, but the successes are AlertNote
     * values, not alerts.
     */
    fun addNote(
        alertIds: List<String>,
        note: String
    ): Single<Pair<List<AlertNote>, List<OGException>>>

    /**
     * Takes priority before alertId, the reverse of addTags and removeTags. Both are Strings, so a
     * swapped call compiles.
     */
    fun updatePriority(priority: String, alertId: String): Single<Alert>
    fun addTags(alertId: String, tags: List<String>): Single<Alert>
    fun removeTags(alertId: String, tags: List<String>): Single<Alert>
    /**
     * The nullable String paired with the notes has the same type as lastKey, so a caller can pass
     * it into the next call. alertLogs and alertAttachments use the same shape.
     */
    fun alertNotes(
        alertId: String,
        lastKey: String?
    ): Single<Pair<List<AlertNote>, String?>>

    fun executeAction(alertIds: List<String>, action: String): Completable
    fun escalateToNext(alertIds: List<String>, escalationId: String): Single<String>
    fun alertLogs(
        alertId: String,
        lastKey: String?
    ): Single<Pair<List<AlertLog>, String?>>

    fun alertRecipients(alertId: String): Single<List<AlertRecipient>>
    fun apiIntegrations(): Single<Integration>
    fun alertAttachments(
        alertId: String,
        lastKey: String?
    ): Single<Pair<List<Attachment>, String?>>

    /**
     * Returns an Observable, so a subscriber can receive more than one DownloadedAttachment,
     * unlike the Single-based reads.
     */
    fun downloadAttachmentByUrl(
        url: String,
        defaultFileName: String
    ): Observable<DownloadedAttachment>

    fun checkAllAction(action: String): Single<String>
    fun confirmAllAction(action: String): Single<String>
    fun responderAlerts(alertIds: List<String>): Single<List<Alert>>
}
