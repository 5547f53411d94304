package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * [CoroutineScope] running on the main context of [dispatcherProvider] under a supervisor job.
 */
class CoroutineScopeImpl(val dispatcherProvider: DispatcherProvider) : CoroutineScope {

    /**
     * A supervisor job, so one failing child does not cancel its siblings. Cancelling this job
     * ends everything launched in the scope.
     */
    val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.Main + job
}
