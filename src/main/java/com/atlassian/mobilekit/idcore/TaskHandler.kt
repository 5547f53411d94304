/*
 * Runs one Task after a delay on the given dispatcher and logs failures under tag. Each schedule
 * call cancels the job from the previous call, so a task still waiting out its delay is replaced
 * by the newer one.
 */
package com.atlassian.mobilekit.idcore

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class TaskHandler(
    private val dispatcher: CoroutineContext,
    private val delayInMillis: Long,
    private val tag: String
) {
    private var taskJob: Job? = null

    fun schedule(task: Task, delayMillis: Long = delayInMillis) {
        Sawyer.safe.d(tag, "scheduleTask")
        taskJob?.cancel()

        // A fresh Job per call means a later cancel touches only this task.
        val newTaskJob = Job()
        taskJob = newTaskJob

        getScope(forJob = newTaskJob).async {
            runCatching {
                delay(delayMillis)
                task.runTask()
            }.onFailure { Sawyer.safe.e(tag, it, "Error in scheduleTask") }
        }
    }

    private fun getScope(forJob: Job) = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = dispatcher + forJob
    }
}
