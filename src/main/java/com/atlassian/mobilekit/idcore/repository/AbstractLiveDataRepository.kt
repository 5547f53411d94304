/*
 * Keeps per-request DATA in one LiveData map keyed by request id, and can save that map to a
 * Bundle and restore it. Changes in update, updateAsync and initForRequest copy the map, change
 * the copy and publish it, so the published map is not mutated in place. getRequestData first
 * ensures an entry exists for the request, then exposes just that entry. restoreInstanceState
 * takes effect only while the map is still empty, and the next initForRequest clears the restored
 * flag.
 */
package com.atlassian.mobilekit.idcore.repository

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

abstract class AbstractLiveDataRepository<REQ : RepoRequest, DATA: Parcelable>(private val repoDataKey: String) {
    private val repoData = MutableLiveData<HashMap<String, DATA>>()
    /**
     * True only between a successful restore and the next initForRequest.
     */
    private var restored = false

    protected val isRestored: Boolean
        @VisibleForTesting get() = restored

    init {
        repoData.value = HashMap()
    }

    protected abstract fun buildNewEntry(request: REQ): DATA
    protected abstract fun retry(data: DATA)
    protected open fun entryExists(request: REQ) {}
    protected open fun newEntrySaved(request: REQ) {}

    fun getRequestData(request: REQ): LiveData<DATA> {
        initForRequest(request)

        // Return data for this requestId
        return repoData.map {
            // Throws if a later published map no longer contains this id.
            requireNotNull(it[request.requestId]) { "Invalid request id" }
        }
    }

    @MainThread
    @VisibleForTesting
    internal fun setValue(data: HashMap<String, DATA>) {
        repoData.value = data
    }

    @VisibleForTesting
    internal fun postValue(data: HashMap<String, DATA>) {
        repoData.postValue(data)
    }

    @MainThread
    fun update(requestId: String, newData: (DATA) -> DATA) {
        withMap {
            val oldEntry = this[requestId]
            if (oldEntry != null) {
                val newEntry = newData(oldEntry)
                // Relies on DATA equality, so a lambda that returns an equal value publishes
                // nothing.
                if(newEntry != oldEntry) {
                    val updatedMap = HashMap(this)
                    updatedMap[requestId] = newEntry
                    setValue(updatedMap)
                }
            }
        }
    }

    /**
     * Same as update, but publishes with postValue, so observers receive the new map later on the
     * main thread.
     */
    fun updateAsync(requestId: String, newData: (DATA) -> DATA) {
        withMap {
            val oldEntry = this[requestId]
            if (oldEntry != null) {
                val newEntry = newData(oldEntry)
                if(newEntry != oldEntry) {
                    val updatedMap = HashMap(this)
                    updatedMap[requestId] = newEntry
                    postValue(updatedMap)
                }
            }
        }
    }

    @MainThread
    fun with(requestId: String, doThis: (DATA) -> Unit) {
        val oldMap = repoData.value
        if (oldMap != null) {
            oldMap[requestId]?.let(doThis)
        }
    }

    @MainThread
    fun withMap(doThat: HashMap<String, DATA>.() -> Unit) {
        val oldMap = repoData.value
        if (oldMap != null) {
            oldMap.doThat()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        withMap {
            outState.putParcelable(repoDataKey, SavedData(this))
        }
    }

    fun restoreInstanceState(savedState: Bundle?): Boolean {
        // Returns false when the bundle is null, the key is missing or the stored value is not
        // SavedData; the cast to DATA is unchecked.
        val savedData = savedState?.getParcelable<Parcelable>(repoDataKey) as? SavedData<DATA>
        return savedData?.let { restore(it.map) } ?: false
    }

    fun retryFailedOperation(requestId: String) {
        with(requestId) {
            retry(it)
        }
    }

    @MainThread
    private fun restore(map: HashMap<String, DATA>): Boolean {
        val oldMap = repoData.value
        // Restoring only into an empty map keeps entries created before the restore from being
        // overwritten.
        return if (oldMap != null && oldMap.size == 0) {
            repoData.value = map
            restored = true
            true
        } else {
            false
        }
    }

    @MainThread
    private fun initForRequest(request: REQ) {
        withMap {
            if (get(request.requestId) == null) {
                val updatedMap = HashMap(this)
                val initData = buildNewEntry(request)
                updatedMap[request.requestId] = initData

                setValue(updatedMap)
                // Subclass hooks run after the new map is published, so they see the entry in
                // repoData.
                newEntrySaved(request)
            } else {
                entryExists(request)
            }
            // Any request initialisation, new or existing, ends the restored state.
            restored = false
        }
    }
}
