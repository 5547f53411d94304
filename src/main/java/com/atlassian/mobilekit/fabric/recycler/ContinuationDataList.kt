/*
 * Loads items page by page from a ContinuationDataSource into a filterable observable list.
 * Fetching runs on the IO dispatcher, and results are applied to the list on the main dispatcher.
 * load appends the next page using lastToken, refresh fetches again from a null key and replaces
 * the contents, and invalidate cancels, clears and reloads. A single loadingJob stops overlapping
 * loads, and a LiveData-backed state lets lifecycle-aware observers follow progress.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * List that loads its items page by page from a [ContinuationDataSource], using the continuation
 * key of each response to request the next page.
 */
open class ContinuationDataList<ITEM : Any>(
    private val dataSource: ContinuationDataSource<ITEM>,
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcherProvider: DispatcherProvider
) : FilterableObservableArrayList<ITEM>(diffCallback) {

    companion object {
        private const val TAG = "ContinuationDataList"
        // Already cancelled job used as the initial, inactive loading job
        private val VOID_JOB: CompletableJob = Job().apply { cancel() }
    }

    enum class State {
        PARTIALLY_LOADED,
        LOADING,
        ERROR,
        EMPTY,
        FULLY_LOADED
    }

    private val stateData: MutableLiveData<State> = MutableLiveData(State.PARTIALLY_LOADED)
    /**
     * Reads fall back to PARTIALLY_LOADED if the LiveData holds null, and writes skip equal values
     * so observers are not notified twice. Setting a MutableLiveData value must happen on the main
     * thread, which is why the coroutines switch to the main dispatcher before assigning state.
     */
    var state: State
        get() {
            return stateData.value ?: State.PARTIALLY_LOADED
        }
        set(value) {
            if (value != stateData.value) {
                stateData.value = value
            }
        }


    private var loadingJob: Job = VOID_JOB

    /**
     * Starts false because VOID_JOB is already cancelled, and is true only while a load or refresh
     * coroutine is running.
     */
    val isLoading: Boolean
        get() = loadingJob.isActive

    internal var lastToken: String? = null

    fun addStateObserver(owner: LifecycleOwner, observer: Observer<State>) {
        stateData.observe(owner, observer)
    }

    fun removeStateObserver(observer: Observer<State>) {
        stateData.removeObserver(observer)
    }

    @Synchronized
    public fun load() {
        Sawyer.safe.d(TAG, "load $state $isLoading $loadingJob")
        if (state != State.FULLY_LOADED && !isLoading) {
            state = State.LOADING
            loadingJob = coroutineScope.launch(coroutineDispatcherProvider.io) {
                try {
                    val response = dataSource.load(lastToken)
                    lastToken = response.continuationKey

                    // Joining keeps loadingJob active until the items are added, so isLoading
                    // stays true and a second load cannot start in the middle of an append.
                    val collectJob = launch(coroutineDispatcherProvider.main) {
                        // if we don't have a lastToken then we are at the end of the data
                        state = if (lastToken == null) {
                            // EMPTY only when the list had nothing and the final page is empty
                            // too; with 10 items already loaded and an empty final page, the state
                            // becomes FULLY_LOADED.
                            if (isEmpty() && response.data.isEmpty()) State.EMPTY else State.FULLY_LOADED
                        } else {
                            State.PARTIALLY_LOADED
                        }

                        addAll(response.data)
                    }
                    collectJob.join()
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation by invalidate or refresh is not reported as
                    // ERROR.
                    throw e
                } catch (e: Exception) {
                    Sawyer.safe.e(TAG, e, "Unable to load data for list")
                    withContext(coroutineDispatcherProvider.main) {
                        state = State.ERROR
                    }

                    // Without this exception type, lastToken keeps its earlier value, so calling
                    // load again retries the same page.
                    if (e is ConinuationLoadException) {
                        lastToken = e.continuationKey
                    }
                }
            }
        }
    }

    @Synchronized
    public fun invalidate() {
        Sawyer.safe.d(TAG, "invalidate")
        // Cancelling first stops an in-flight append from adding stale items after clear. Cancel
        // also makes isActive false at once, so the load below is not blocked.
        loadingJob.cancel()
        state = State.PARTIALLY_LOADED
        lastToken = null
        clear()
        load()
    }

    @Synchronized
    public fun refresh(callback: () -> Unit) {
        Sawyer.safe.d(TAG, "refresh")
        loadingJob.cancel()
        state = State.LOADING
        loadingJob = coroutineScope.launch(coroutineDispatcherProvider.io) {
            try {
                val response = dataSource.load(null)

                lastToken = response.continuationKey
                withContext(coroutineDispatcherProvider.main) {
                    submitChanges {
                        clear()
                        addAll(response.data)
                    }
                    // Unlike load, refresh never reports EMPTY.
                    state = if (lastToken == null) State.FULLY_LOADED else State.PARTIALLY_LOADED
                    callback()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Unable to load data for list")
                withContext(coroutineDispatcherProvider.main) {
                    // callback runs on the main dispatcher on both the success path and the
                    // failure path.
                    clear()
                    state = State.ERROR
                    callback()
                }

                if (e is ConinuationLoadException) {
                    lastToken = e.continuationKey
                }
            }
        }
    }

    /**
     * Lets a data source hand back a continuation key when it fails, which the catch blocks store
     * into lastToken.
     */
    class ConinuationLoadException(val continuationKey: String, cause: Throwable) : Exception(cause)
}
