/*
 * Builds the Dagger app graph, injects its own fields and then sets up global services in a fixed
 * order: night mode, VM policy, Rx error routing, error logging, WorkManager with the injected
 * worker factory, startup initializers, app lock and the process lifecycle observer. Each step
 * after injection reads an injected field, so injection must come first. The class also supplies
 * Android injectors, taking them from the app graph or, for authenticated screens, from the
 * component held by the authentication store.
 */
package com.brinolix.opsgenie

import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.component.AppComponent
import com.brinolix.opsgenie.di.component.DaggerAppComponent
import com.brinolix.opsgenie.di.component.InitializerInjects
import com.brinolix.opsgenie.di.module.app.PRODUCTION_TREE
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.OpsgenieDevicePolicyManager
import com.brinolix.opsgenie.ui.screens.main.settings.SettingsViewModel
import dagger.Lazy
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class OpsGenieApplication : MultiDexApplication(), HasAndroidInjector, AppDelegate {
    /**
     * Assigned in onCreate; the injector accessors throw UninitializedPropertyAccessException if
     * they are called before that.
     */
    private lateinit var _appComponent: AppComponent

    /**
     * Held as dagger Lazy, so the store is created only on the first get() call, not during
     * injection.
     */
    @Inject
    lateinit var authenticationStore: Lazy<AuthenticationStore>

    @Inject
    lateinit var authenticationDelegate: Lazy<AuthenticationDelegate>

    @Inject
    lateinit var opsgenieDevicePolicyManager: Lazy<OpsgenieDevicePolicyManager>

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var appLockProvider: Lazy<AppLockProvider>

    override fun onCreate() {
        super.onCreate()
        // Runs before the component exists, so it can use nothing injected.
        preComponentCreation()

        _appComponent = DaggerAppComponent.factory().create(this)
        // Fills every @Inject field; the rest of onCreate depends on them.
        _appComponent.inject(this)

        // Set device default for night mode
        AppCompatDelegate.setDefaultNightMode(deviceManager.getNightMode())

        // Default VM policy
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // === Rx Java Plugins fot Error Events
        RxJavaPlugins.setErrorHandler { t: Throwable -> ErrorEventLogger.logError(t) }

        // Start observing
        ErrorEventLogger.init(this)

        // Initialize with global settings in OpsGenieApplication
        GeniebarProviderRegistry.initializeGeniebarProviderRegistry(this)

        // Initialize WorkManager
        WorkManager.initialize(
            this, Configuration.Builder().setWorkerFactory(workerFactory).build()
        )

        // Runs OpsGenieAppInitializer and its dependency initializers on this thread, after
        // WorkManager has been configured with the injected worker factory.
        AppInitializer.getInstance(this)
            .initializeComponent(OpsGenieAppInitializer::class.java)

        // The timeout is set before startMonitor, so monitoring starts with it in place.
        appLockProvider.get().localAuthApi.setTimeout(SettingsViewModel.LOCAL_AUTH_TIMEOUT)
        appLockProvider.get().startMonitor()
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(ApplicationObserver(authenticationDelegate.get()))
    }

    @Synchronized
    private fun preComponentCreation() {
        // Register Sawyer
        Sawyer.safe.plant(PRODUCTION_TREE)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return _appComponent.androidInjector()
    }

    /**
     * Exposes the app component only through the narrower InitializerInjects type.
     */
    override fun initializerInjects(): InitializerInjects {
        return _appComponent
    }

    /**
     * Works only while the authentication store holds an authenticated component; otherwise it
     * throws IllegalStateException instead of returning null.
     */
    override fun authenticatedAndroidInjector(): DispatchingAndroidInjector<Any> {
        return (authenticationStore.get())
            .authenticatedComponent
            ?.androidInjector()
                ?: throw IllegalStateException("Cannot recover AuthenticatedComponent at this time")
    }
}
