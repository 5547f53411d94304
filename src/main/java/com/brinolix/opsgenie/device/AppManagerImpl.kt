/*
 * Exposes the application's package name through AppManager, and Anvil binds it as the app-scoped
 * singleton.
 */
package com.brinolix.opsgenie.device

import android.content.Context
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.manager.AppManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(AppScope::class)
class AppManagerImpl @Inject constructor(private val context: Context) : AppManager {

    /**
     * Read from the injected Context on each call.
     */
    override fun getPackageName() = context.packageName
}
