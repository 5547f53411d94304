/*
 * Loads an alert's detail and runs it through the action filter. If the alert is encrypted and has
 * an encryption id, its protected fields are decrypted in two steps. Subscribers first get the
 * alert as fetched, with each non-empty encrypted field marked Encrypted. They then get a copy
 * that holds the decrypted values, with each field marked Decrypted or Error, followed by
 * completion. Any other alert produces one result with an empty status map.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.ObservableInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.repository.SecurityRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus
import com.brinolix.opsgenie.util.moshi
import com.brinolix.opsgenie.util.extentions.isNotDisposed

import io.reactivex.Observable

import javax.inject.Inject

class GetAlertDetailInteractor @Inject constructor(
        private val alertRepository: AlertRepository,
        private val securityRepository: SecurityRepository,
        private val alertActionFilter: AlertActionFilter
) : ObservableInteractor<GetAlertDetailInteractor.Params, GetAlertDetailInteractor.Result>() {

    data class Params(val alertIdentifier: AlertIdentifier)

    data class Result(val alert: Alert, val encryptedFields: Map<String, FieldEncryptionStatus>)

    /**
     * These keys name fields in both the decryption map and the status map; the extra-properties
     * key is also looked up inside alert.details.
     */
    companion object {
        const val FIELD_ENTITY = "entity"
        const val FIELD_SOURCE = "source"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_EXTRA_PROPERTIES = "encryptedExtraProperties"
    }

    override fun build(params: Params): Observable<Result> {
        return alertRepository.alertDetail(alertIdentifier = params.alertIdentifier)
            .map(alertActionFilter::filter)
            .toObservable()
            .flatMap { alert ->
                if (alert.encrypted && !alert.encryptionId.isNullOrEmpty()) {
                    // Emits the still-encrypted alert first, then a decrypted copy
                    Observable.create<Result> { emitter ->
                        val fields: MutableMap<String, String> = mutableMapOf()
                        val encryptionStatus: MutableMap<String, FieldEncryptionStatus> = mutableMapOf()
                        // Null or empty fields are skipped, so they are never sent for decryption
                        // and never get a status.
                        alert.entity?.takeIf { it.isNotEmpty() }?.let {
                            fields[FIELD_ENTITY] = it
                            encryptionStatus[FIELD_ENTITY] = FieldEncryptionStatus.Encrypted
                        }
                        alert.source?.takeIf { it.isNotEmpty() }?.let {
                            fields[FIELD_SOURCE] = it
                            encryptionStatus[FIELD_SOURCE] = FieldEncryptionStatus.Encrypted
                        }
                        alert.description?.takeIf { it.isNotEmpty() }?.let {
                            fields[FIELD_DESCRIPTION] = it
                            encryptionStatus[FIELD_DESCRIPTION] = FieldEncryptionStatus.Encrypted
                        }
                        // Extra properties arrive as one encrypted string stored under a single
                        // key of details, not as separate entries.
                        alert.details?.let { details ->
                            details[FIELD_EXTRA_PROPERTIES]?.let {
                                if (it.isNotEmpty()) {
                                    fields[FIELD_EXTRA_PROPERTIES] = it
                                    encryptionStatus[FIELD_EXTRA_PROPERTIES] = FieldEncryptionStatus.Encrypted
                                } else {
                                    // An empty extra-properties entry is removed from the fetched
                                    // alert's own details, so it is neither decrypted nor shown.
                                    alert.details = alert.details?.toMutableMap()?.apply {
                                        remove(FIELD_EXTRA_PROPERTIES)
                                    }
                                }
                            }
                        }
                        // The first emission uses a snapshot of the statuses, because
                        // encryptionStatus is changed in place below.
                        if (emitter.isNotDisposed()) {
                            emitter.onNext(Result(alert = alert, encryptedFields = encryptionStatus.toMap()))
                        }
                        // Decrypted values go into this copy, so the alert already emitted keeps
                        // its encrypted values; details is replaced with a new map rather than
                        // edited in place.
                        val clonedAlert = alert.copy()
                        try {
                            // Both repository calls are waited on here, which blocks the thread
                            // that subscribed.
                            val conf = securityRepository.getDecryptionRequestConfig(alert.encryptionId!!).blockingGet()
                            val decryptedValues: Map<String, String?> = securityRepository.getDecryptedAlertData(config = conf!!, encryptedData = fields).blockingGet()
                            val iterator: MutableIterator<MutableMap.MutableEntry<String, String>> = fields.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                val decryptedValue: String? = decryptedValues[entry.key]
                                // A null or empty decrypted value counts as Error and is still
                                // written to the copy, so a failed entity leaves
                                // clonedAlert.entity null.
                                encryptionStatus[entry.key] = if (decryptedValue != null && decryptedValue.isNotEmpty()) FieldEncryptionStatus.Decrypted else FieldEncryptionStatus.Error
                                when (entry.key) {
                                    FIELD_ENTITY -> clonedAlert.entity = decryptedValue
                                    FIELD_SOURCE -> clonedAlert.source = decryptedValue
                                    FIELD_DESCRIPTION -> clonedAlert.description = decryptedValue
                                    FIELD_EXTRA_PROPERTIES -> {
                                        // The decrypted text is parsed as a JSON object; a parse
                                        // failure or a result that is not a map gives null instead
                                        // of throwing.
                                        val decryptedDetails = decryptedValue?.let { try { moshi.adapter(Map::class.java).fromJson(it) as? Map<String, String> } catch (ex: Exception) { null } }
                                        clonedAlert.details = (clonedAlert.details?.toMutableMap() ?: mutableMapOf()).apply {
                                            // On failure the key is kept with an empty value and
                                            // marked Error. On success it is replaced by the
                                            // decoded pairs, so {"host":"db1"} adds host=db1 to
                                            // details.
                                            if (decryptedDetails == null) {
                                                put(FIELD_EXTRA_PROPERTIES, "")
                                                encryptionStatus[entry.key] = FieldEncryptionStatus.Error
                                            } else {
                                                remove(FIELD_EXTRA_PROPERTIES)
                                                putAll(decryptedDetails)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // Any exception, including a null config or a failed call, marks every
                            // field Error, and values already written to the copy stay as they
                            // are.
                            encryptionStatus.entries.forEach { it.setValue(FieldEncryptionStatus.Error) }
                        }
                        // Disposal is checked again because the blocking calls may have outlasted
                        // the subscription.
                        if (emitter.isNotDisposed()) {
                            emitter.onNext(Result(alert = clonedAlert, encryptedFields = encryptionStatus))
                            emitter.onComplete()
                        }
                    }
                } else {
                    // This covers unencrypted alerts and encrypted ones without an encryption id:
                    // one result with no statuses, then completion.
                    Observable.just(Result(alert = alert, encryptedFields = emptyMap()))
                }
            }
    }
}
