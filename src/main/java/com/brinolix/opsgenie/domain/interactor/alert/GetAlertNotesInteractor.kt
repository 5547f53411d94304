/*
 * Loads one page of an alert's notes and decrypts the encrypted ones, emitting snapshots as the
 * work goes on. build fetches the page from the alert repository. If no note is encrypted, it
 * emits that page once and completes. Otherwise it marks every encrypted note Encrypted, emits
 * that snapshot, then decrypts the notes group by group by encryption id and emits an updated
 * Result after each group. Each group first looks up its decryption config in the configs from
 * Params, asks the security repository only when the id is missing, and caches what it fetches;
 * note statuses are kept in one map per build call.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.ObservableInteractor
import com.brinolix.opsgenie.domain.model.AlertNote
import com.brinolix.opsgenie.domain.model.DecryptionRequestConfig
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.repository.SecurityRepository
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus
import com.brinolix.opsgenie.util.extentions.isNotDisposed
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.Observable

import javax.inject.Inject

class GetAlertNotesInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val securityRepository: SecurityRepository,
) : ObservableInteractor<GetAlertNotesInteractor.Params, GetAlertNotesInteractor.Result>() {

    override fun build(params: Params): Observable<Result> {
        // These maps are copied, so the caller's maps are never changed. Every Result emitted
        // below gets its own copy of the notes and statuses, so a Result already sent never
        // changes; only configs is shared by them all.
        val encryptionStatusesOfNotes = params.encryptionStatusesOfNotes.toMutableMap()
        val configs = params.configs.toMutableMap()

        // The page comes paired with the key of the next page, which every Result passes on
        // unchanged as lastKey.
        return alertRepository.alertNotes(params.alertId, lastKey = params.lastKey).toObservable()
            .flatMap { (notes, lastKey) ->
                Observable.create<Result> { emitter ->

                    val encryptedNotes = mutableListOf<AlertNote>()

                    // A note counts as encrypted only when its flag is set and it has a non-empty
                    // encryption id; a flagged note without an id is left as it is, with no status
                    // added.
                    if (hasAnyEncryptedNote(notes)) {
                        encryptedNotes.addAll(filterEncryptedNotes(notes))
                    } else {
                        // If the subscriber is already gone, nothing is emitted and the page is
                        // dropped.
                        if (!emitter.isNotDisposed()) return@create
                        emitter.onNext(Result(notes, lastKey, true, configs, encryptionStatusesOfNotes))
                        emitter.onComplete()
                        return@create
                    }

                    val groupedEncryptedNotes = mutableMapOf<String, MutableList<AlertNote>>()
                    val encryptionIds = mutableSetOf<String>()

                    // The filter guarantees a non-empty encryption id, so the non-null assertion
                    // cannot throw. For notes A and B under k1 and C under k2, this gives ids k1
                    // then k2 in first-seen order and groups {k1: [A, B], k2: [C]}, so three
                    // Results go out: the next one, then one per id.
                    encryptedNotes.forEach { note ->
                        val encId = note.encryptionId!!
                        encryptionIds.add(encId)
                        groupedEncryptedNotes[encId]?.add(note) ?: run { groupedEncryptedNotes[encId] = mutableListOf(note) }
                        encryptionStatusesOfNotes[note.id] = FieldEncryptionStatus.Encrypted
                    }

                    if (emitter.isNotDisposed()) {
                        // This snapshot comes before any decryption and is still flagged as new
                        // notes, so the page can be shown at once with every encrypted note in the
                        // Encrypted status.
                        emitter.onNext(Result(notes.map { it.copy() }, lastKey, true, configs, encryptionStatusesOfNotes.toMap()))
                    }

                    // Decrypt the notes of each encryption id and emit the updated full note list after each one
                    Observable.just(encryptionIds)
                        .flatMapIterable { it }
                        .map { encryptionId ->
                            val notesOfEncryptionId = groupedEncryptedNotes[encryptionId] ?: mutableListOf<AlertNote>()

                            // Exceptions from the config lookup or the decryption are caught per
                            // group, so a failing id does not stop the remaining ids from being
                            // processed.
                            try {
                                // A config found in the map skips the fetch; a fetched one is
                                // stored so later groups and later Results reuse it.
                                val config = if (configs.containsKey(encryptionId)) {
                                    configs[encryptionId]!!
                                } else {
                                    securityRepository.getDecryptionRequestConfig(encryptionId).blockingGet().also {
                                        configs[encryptionId] = it
                                    }
                                }

                                // Maps each note id to its current, still encrypted text, sending
                                // null text as an empty string; notes sharing an id collapse to
                                // the last one.
                                val alertNotesMap = notesOfEncryptionId.map { it.id to it.note.orEmpty() }.toMap()

                                val decryptedNoteTexts = securityRepository.getDecryptedAlertData(config, alertNotesMap).blockingGet()

                                // Each requested id is matched back to the first note in the page
                                // with that id.
                                alertNotesMap.entries.forEach { (alertNoteId, _) ->
                                    val decryptedNoteText = decryptedNoteTexts[alertNoteId]
                                    // The decrypted text is written into this call's own note
                                    // objects, of which each Result sends copies. A missing or
                                    // empty result sets the status to Error.
                                    notes.find { it.id == alertNoteId }?.let { note ->
                                        if (decryptedNoteText.isNullOrEmpty()) {
                                            encryptionStatusesOfNotes[alertNoteId] = FieldEncryptionStatus.Error
                                            note.note = decryptedNoteText
                                        } else {
                                            encryptionStatusesOfNotes[alertNoteId] = FieldEncryptionStatus.Decrypted
                                            note.note = decryptedNoteText
                                        }
                                    }
                                }

                            } catch (ex: Exception) {
                                // The whole group is marked Error, even notes this group already
                                // set to Decrypted before the failure; the group's Result is still
                                // emitted.
                                notesOfEncryptionId.forEach { note ->
                                    encryptionStatusesOfNotes[note.id] = FieldEncryptionStatus.Error
                                }
                            }

                            // isNewNotes is false here, marking this as an update of the page
                            // already emitted rather than a new page.
                            Result(
                                notes = notes.map { it.copy() },
                                lastKey = lastKey,
                                isNewNotes = false,
                                configs = configs,
                                encryptionStatusesOfNotes = encryptionStatusesOfNotes.toMap(),
                            )
                        }.safeSubscribe(onNext = { newResult ->
                            if (!emitter.isNotDisposed()) return@safeSubscribe
                            emitter.onNext(newResult)
                        }, onCompleted = {
                            if (!emitter.isNotDisposed()) return@safeSubscribe
                            emitter.onComplete()
                        })
                }
            }
    }

    private fun hasAnyEncryptedNote(notes: List<AlertNote>): Boolean {
        return notes.any { it.encrypted && !it.encryptionId.isNullOrEmpty() }
    }

    private fun filterEncryptedNotes(notes: List<AlertNote>): List<AlertNote> {
        return notes.filter { it.encrypted && !it.encryptionId.isNullOrEmpty() }
    }

    /**
     * configs lets a caller pass back the map from an earlier Result so known ids skip the fetch;
     * both maps are copied before use.
     */
    data class Params(
        val alertId: String,
        val lastKey: String?,
        val configs: Map<String, DecryptionRequestConfig>,
        val encryptionStatusesOfNotes: Map<String, FieldEncryptionStatus>,
    )

    /**
     * notes and encryptionStatusesOfNotes are snapshots, while configs is the live map that later
     * groups may still add to.
     */
    data class Result(
        val notes: List<AlertNote>,
        val lastKey: String?,
        val isNewNotes: Boolean,
        val configs: Map<String, DecryptionRequestConfig>,
        val encryptionStatusesOfNotes: Map<String, FieldEncryptionStatus>,
    )

}
