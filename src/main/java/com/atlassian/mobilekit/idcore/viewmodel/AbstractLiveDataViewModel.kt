/*
 * Turns a repository's LiveData of DATA into UI steps. A subclass calls getFlowData with a
 * request, which records that request's requestId and maps each emitted value through transform.
 * Later actions, such as retrying a failed operation, go through forRequest and do nothing until a
 * request has been started. Saving and restoring state is left to the repository.
 */
package com.atlassian.mobilekit.idcore.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.idcore.repository.RepoRequest

abstract class AbstractLiveDataViewModel<REQ : RepoRequest, DATA : Parcelable, STEP> : ViewModel() {

    abstract fun onErrorAcknowledged()

    var requestId: String? = null

    abstract val repo: AbstractLiveDataRepository<REQ, DATA>

    open fun onSaveInstanceState(outState: Bundle) {
        repo.onSaveInstanceState(outState)
    }

    open fun restoreInstanceState(savedInstanceState: Bundle?) = repo.restoreInstanceState(savedInstanceState)

    abstract fun transform(flowData: DATA): STEP

    protected fun getFlowData(request: REQ): LiveData<STEP> {
        requestId = request.requestId
        return repo.getRequestData(request).map { transform(it) }
    }

    open fun retryFailedOperation() {
        forRequest { repo.retryFailedOperation(it) }
    }

    /**
     * Runs doThis with the most recent requestId, and skips it while that id is null.
     */
    protected fun forRequest(doThis: (String) -> Unit) {
        requestId?.let { doThis(it) }
    }
}
