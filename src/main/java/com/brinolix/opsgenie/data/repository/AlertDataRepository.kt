/*
 * Adapts the authenticated AlertApi Retrofit service to the AlertRepository domain contract. It
 * turns typed arguments into the query values or request maps the API expects, then unwraps
 * responses into domain values. Most alert actions share one pattern: ids are joined with commas
 * and a bulk flag is set when more than one id is given. A bulk response becomes a pair of alerts
 * and per-item errors wrapped in OGException, and a single response becomes a one-element list
 * with no errors. Attachment downloads also write the body to a file from AttachmentHelper and
 * return its media type and URI.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.AlertApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.AlertLog
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.model.AlertRecipient
import com.brinolix.opsgenie.domain.model.AlertResponder
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.model.DownloadedAttachment
import com.brinolix.opsgenie.domain.model.Integration
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.util.AttachmentHelper
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.components
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okio.buffer
import okio.sink
import retrofit2.Retrofit
import java.util.Date
import javax.inject.Inject

/**
 * Bound through Anvil as the AlertRepository implementation in the AuthScope graph, and scoped so
 * that one instance, and therefore one AlertApi, lives per scoped component.
 */
@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class AlertDataRepository @Inject constructor(
        @AuthenticatedRetrofit
        private val retrofit: Retrofit,
        private val attachmentHelper: AttachmentHelper
) : AlertRepository {

    /**
     * Created once from the injected Retrofit during construction, and shared by every method
     * below.
     */
    private val alertApi: AlertApi = retrofit.create(AlertApi::class.java)

    /**
     * A null alerts field in the response becomes an empty list, so callers never receive null
     * here.
     */
    override fun alertList(
            limit: Int,
            filter: String,
            expanded: Boolean,
            insertedAt: String,
            seeAllAlerts: Boolean
    ): Single<List<Alert>> = alertApi.alertList(
            limit,
            filter,
            expanded,
            insertedAt,
            seeAllAlerts
    ).map { it.alerts ?: emptyList() }

    /**
     * The identifier type chooses the query key. For example, TinyId with qualifier "42" sends the
     * single entry tinyId=42.
     */
    override fun alertDetail(alertIdentifier: AlertIdentifier): Single<Alert> {
        // Used as an expression, this when must cover every AlertIdentifierType, so a new type
        // does not compile until it is given a key.
        val id = when (alertIdentifier.type) {
            AlertIdentifierType.Id -> "alertId"
            AlertIdentifierType.Alias -> "alias"
            AlertIdentifierType.TinyId -> "tinyId"
        } to alertIdentifier.qualifier

        return alertApi.alertDetail(mutableMapOf(id))
    }

    /**
     * Returns the page together with the response's lastKey, which a caller can pass back as
     * lastKey to continue from that point.
     */
    override fun alertAttachments(alertId: String, lastKey: String?): Single<Pair<List<Attachment>, String?>> = alertApi
            .alertAttachments(alertId, lastKey)
            .map { it.attachments to it.lastKey }

    override fun createAlert(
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
    ): Single<Alert> {
        // Only non-empty lists and non-null strings are added, so unset fields are left out of the
        // request rather than sent empty. The details entry is always included, even when
        // extraProperties is empty.
        val alertParams = mutableMapOf<String, Any?>().apply {
            if (tags.isNotEmpty()) {
                put("tags", tags)
            }
            if (responders.isNotEmpty()) {
                put("responders", responders)
            }
            if (actions.isNotEmpty()) {
                put("actions", actions)
            }
            if (alias != null) {
                put("alias", alias)
            }
            if (entity != null) {
                put("entity", entity)
            }
            if (message != null) {
                put("message", message)
            }
            if (priority != null) {
                put("priority", priority)
            }
            if (description != null) {
                put("description", description)
            }
            if (apiIntegrationId != null) {
                put("apiIntegrationId", apiIntegrationId)
            }
            put("details", extraProperties)
        }.filterNotNullValues()
        // A response with no alert becomes an error carrying the server's discardReasons, or
        // "Unexpected response" when those are also missing.
        return alertApi.createAlert(alertParams)
            .map { it.alert ?: throw OGException(it.discardReasons ?: "Unexpected response") }
    }

    /**
     * Only the users part of the recipients is returned.
     */
    override fun alertRecipients(alertId: String): Single<List<AlertRecipient>> = alertApi
            .alertRecipients(alertId)
            .map { it.recipients.users }

    override fun alertLogs(alertId: String, lastKey: String?): Single<Pair<List<AlertLog>, String?>> = alertApi
            .alertLogs(alertId, lastKey)
            .map { it.logs to it.lastKey }

    override fun alertNotes(alertId: String, lastKey: String?): Single<Pair<List<AlertNote>, String?>> = alertApi
            .alertNotes(alertId, lastKey)
            .map { it.notes to it.lastKey }

    /**
     * The raw response body is returned as text, without parsing.
     */
    override fun checkAllAction(action: String): Single<String> = alertApi.checkAllAction(action).map {
        it.string()
    }

    override fun confirmAllAction(action: String): Single<String> = alertApi.confirmAllAction(action).map {
        it.string()
    }

    /**
     * Shared bulk pattern. ["a","b"] gives isBulk=true and id "a,b" on the bulk endpoint, while
     * ["a"] gives isBulk=false and id "a" on the single endpoint. An empty list also takes the
     * single path, with id "".
     */
    override fun acknowledge(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        val result = if (isBulk) {
            // Each bulk error entry becomes its own OGException, and a null errors field yields an
            // empty list.
            alertApi.acknowledgeAsBulk(isBulk, id).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            // The single endpoint returns one alert, which is wrapped in a list so both paths
            // return the same shape.
            alertApi.acknowledge(isBulk, id).map { listOf(it) to emptyList<OGException>() }
        }
        return result
    }

    override fun unAcknowledge(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        val result = if (isBulk) {
            alertApi.unacknowledgeAsBulk(isBulk, id).map{it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.unacknowledge(isBulk, id).map { listOf(it) to emptyList<OGException>() }
        }
        return result
    }

    override fun snooze(untilDate: Date, alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        // The date is split into its components and passed to the API by name. The destructuring
        // order (year, month, day, hour, minute) must match what components yields.
        val (year, month, dayOfMonth, hourOfDay, minute) = untilDate.components
        val result = if (isBulk) {
            alertApi.snoozeAsBulk(
                isBulk,
                id,
                minute = minute,
                hour = hourOfDay,
                day = dayOfMonth,
                month = month,
                year = year
            ).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.snooze(
                isBulk,
                id,
                minute = minute,
                hour = hourOfDay,
                day = dayOfMonth,
                month = month,
                year = year
            ).map { listOf(it) to emptyList<OGException>() }
        }
        return result
    }

    /**
     * The result is the first id, not anything read from the response, which is used only for
     * completion.
     */
    override fun escalateToNext(alertIds: List<String>, escalationId: String): Single<String> {
        // With no ids, no request is made and the returned Single never emits or terminates.
        if (alertIds.isEmpty()) return Single.never()

        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        return alertApi.escalateToNext(isBulk, id, escalationId)
                .map {
                    alertIds.first()
                }
    }

    override fun close(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        val result = if (isBulk) {
            alertApi.closeAsBulk(isBulk, id).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.close(isBulk, id).map { listOf(it) to emptyList<OGException>() }
        }
        return result
    }

    /**
     * Same bulk pattern as acknowledge, but the note text goes to both endpoints and the result
     * holds notes.
     */
    override fun addNote(alertIds: List<String>, note: String): Single<Pair<List<AlertNote>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        val result = if (isBulk) {
            alertApi.addNoteAsBulk(isBulk, id, note).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.addNote(isBulk, id, note).map { listOf(it) to emptyList<OGException>() }
        }
        return result
    }

    override fun assign(alertIds: List<String>, to: String): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
        return if (isBulk) {
            alertApi.assignAsBulk(isBulk, id, to).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.assign(isBulk, id, to).map { listOf(it) to emptyList() }
        }
    }

    /**
     * Returns only completion, so there is no alert or per-item error splitting as in the other
     * bulk actions.
     */
    override fun executeAction(alertIds: List<String>, action: String): Completable {
        val isBulk = alertIds.size > 1
        val id = alertIds.joinToString(",")
         return alertApi.executeAction(isBulk, id, action)
    }

    /**
     * Unlike the other actions, the ids are sent as a list inside a body map, together with the
     * bulk flag. The type entry holds the responder type's value, which can be null.
     */
    override fun addResponder(alertIds: List<String>, responder: AlertResponder) = alertApi.addResponder(
        mutableMapOf(
            "id" to responder.id,
            "type" to responder.type?.value,
            "alertIds" to alertIds,
            "isBulk" to (alertIds.size > 1)
        )
            .filterNotNullValues()
    ).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }

    /**
     * The tags are sent as one comma-separated string, for example ["db","prod"] becomes
     * "db,prod".
     */
    override fun addTags(alertId: String, tags: List<String>): Single<Alert> = alertApi.addTags(
            alertId, tags.joinToString(",")
    )

    override fun removeTags(alertId: String, tags: List<String>): Single<Alert> = alertApi.removeTags(
            alertId, tags.joinToString(",")
    )

    /**
     * Returns the API's integration response unchanged.
     */
    override fun apiIntegrations(): Single<Integration> = alertApi.apiIntegrations()

    /**
     * Same null-to-empty-list handling as alertList, applied to alerts from a saved search.
     */
    override fun alertsInSavedSearch(
            limit: Int,
            expanded: Boolean,
            seeAllAlerts: Boolean,
            insertedAt: String,
            savedSearchId: String
    ): Single<List<Alert>> = alertApi.alertsFromSavedSearch(
            limit,
            expanded,
            seeAllAlerts,
            insertedAt,
            savedSearchId
    ).map { it.alerts ?: emptyList() }

    override fun delete(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val ids = alertIds.joinToString(",")
        return if (isBulk) {
            alertApi.deleteAsBulk(isBulk, ids).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.delete(isBulk, ids).map { listOf(it) to emptyList() }
        }
    }

    /**
     * The ids go in a body map as a list rather than being joined into a string.
     */
    override fun responderAlerts(alertIds: List<String>): Single<List<Alert>> {
        return alertApi.responderAlerts(
            mutableMapOf(
                "alertIds" to alertIds
            ).filterNotNullValues()
        ).map { it.alerts ?: emptyList() }
    }

    override fun takeOwnership(alertIds: List<String>): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val ids = alertIds.joinToString(",")
        return if (isBulk) {
            alertApi.takeOwnershipAsBulk(isBulk, ids).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.takeOwnership(isBulk, ids).map { listOf(it) to emptyList() }
        }
    }

    /**
     * Arguments are passed to the API in the reverse of this method's parameter order.
     */
    override fun updatePriority(priority: String, alertId: String): Single<Alert> {
        return alertApi.updatePriority(alertId, priority)
    }

    override fun updateMessage(alertIds: List<String>, message: String): Single<Pair<List<Alert>, List<OGException>>> {
        val isBulk = alertIds.size > 1
        val ids = alertIds.joinToString(",")
        return if (isBulk) {
            alertApi.updateMessageAsBulk(isBulk, ids, message).map { it.alerts to (it.errors?.map { OGException(it) } ?: emptyList()) }
        } else {
            alertApi.updateMessage(isBulk, ids, message).map { listOf(it) to emptyList() }
        }
    }

    /**
     * Each response is written to a local file, and the result carries the file's media type and
     * URI.
     */
    override fun downloadAttachmentByUrl(url: String, defaultFileName: String): Observable<DownloadedAttachment> {
        return alertApi.downloadAttachmentByUrl(url).flatMap {
            // The message is built before the body check. An error body of "Not found" gives "Can
            // not save attachment. Not found", and with no error body the text ends after
            // "attachment.".
            val errorMessage = "Can not save attachment." + (it.errorBody()?.string()?.let { " $it" } ?: "")
            // Throwing inside flatMap ends the Observable with this OGException as its error.
            val responseBody = it.body() ?: throw OGException(errorMessage)
            // Parameters after ";" are dropped, so "image/png; charset=x" becomes "image/png".
            // When there is no content type, the type is taken from defaultFileName.
            val mediaType =
                it.body()?.contentType()?.toString()?.split(";")?.get(0)
                    ?: attachmentHelper.getContentTypeByUsingFileName(defaultFileName)

            // A name is taken only when the header contains the exact text "attachment;
            // filename=". For example, "attachment; filename=report.pdf" gives "report.pdf", and
            // any quotes around the name are kept.
            val name = it.headers()["Content-Disposition"]
                    ?.takeIf { contentDisposition ->
                        contentDisposition.contains("attachment; filename=")
                    }?.replace("attachment; filename=", "")
                    ?.let { fileName -> attachmentFileName(fileName, defaultFileName) }
                    ?: defaultFileName

            val file = attachmentHelper.getFileForAttachment(name)
            val sink = file.sink().buffer()

            // use closes the sink whether or not the write succeeds. On failure, the partly
            // written file is deleted before the error is rethrown.
            try {
                sink.use { it.writeAll(responseBody.source()) }
            } catch (e: Throwable) {
                file.delete()
                throw e
            }

            // The URI comes from the helper rather than from the file path directly.
            val uri = attachmentHelper.getUriForFile(file)

            return@flatMap Observable.just(DownloadedAttachment(mediaType, uri))
        }
    }

    /**
     * Keeps only the last path segment under either separator, so "../x/y.txt" becomes "y.txt" and
     * "a\\b" becomes "b". A blank result, ".", or ".." falls back to defaultFileName, which is
     * what happens for "dir/".
     */
    private fun attachmentFileName(name: String, defaultFileName: String): String {
        val fileName = name.substringAfterLast('/').substringAfterLast('\\')
        return if (fileName.isBlank() || fileName == "." || fileName == "..") defaultFileName else fileName
    }
}
