/*
 * Holds one process-wide LibAuthDiComponent, which getComponent builds lazily or setComponent
 * injects; instance only reads it and returns null before either has run.
 */
package com.atlassian.mobilekit.module.authentication.di

import android.content.Context
import androidx.annotation.CheckResult

internal object AuthDaggerWrapper {
    private val instanceLock = Any()

    /**
     * Volatile so that the unlocked first check in initComponent sees a component written by
     * another thread.
     */
    @Volatile
    private var componentInstance: LibAuthDiComponent? = null

    @get:CheckResult
    val instance: LibAuthDiComponent?
        get() = componentInstance

    @CheckResult
    fun getComponent(context: Context): LibAuthDiComponent =
        initComponent(context, ::LibAuthDiComponent)

    fun setComponent(component: LibAuthDiComponent) {
        componentInstance = component
    }

    // Creates the shared component once, using double-checked locking
    internal fun initComponent(
        context: Context,
        block: (Context) -> LibAuthDiComponent
    ): LibAuthDiComponent =
        componentInstance ?: synchronized(instanceLock) {
            // Checked again under the lock so that a thread which waited does not build a second
            // component.
            componentInstance ?: block(context).also {
                componentInstance = it
            }
        }
}
