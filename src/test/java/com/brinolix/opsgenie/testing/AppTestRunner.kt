package com.brinolix.opsgenie.testing

import android.app.Application
import android.app.Instrumentation
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import javax.inject.Named

/**
 * Robolectric as the Android host, doing what Android does and Robolectric does not:
 * - it creates the manifest's content providers (FirebaseInitProvider, androidx.startup's InitializationProvider,
 *   FileProvider) before Application.onCreate;
 * - it names the app's process (Robolectric leaves ApplicationInfo.processName empty from API 28 on, and WorkManager
 *   runs work only in the app's own process);
 * - each test starts like a new process: Robolectric makes a new Application per test in the same JVM, so the
 *   singletons a new process would not have are cleared after each test (the default FirebaseApp, and WorkManager's
 *   instance, which OpsGenieApplication.onCreate could not initialise again: robolectric/robolectric#5484).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass, defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(Host::class.java)).build()
) {
    class Host(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        plugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
        init {
            setInstallContentProviders(true)
        }

        override fun pickInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
            override fun callApplicationOnCreate(app: Application) {
                app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
                super.callApplicationOnCreate(app)
            }
        }

        override fun tearDownApplication() {
            super.tearDownApplication()
            FirebaseApp.clearInstancesForTest()
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            // androidx.startup keeps what it initialized in a static: cleared, so each test's start runs the initializers
            androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}
