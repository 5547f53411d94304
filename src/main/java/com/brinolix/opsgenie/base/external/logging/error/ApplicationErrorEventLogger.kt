/*
 * Sends error events and breadcrumbs to Sentry, and sets up the SDK once when the object is built.
 * Both logError variants build an ERROR-level SentryEvent, copy the per-call tags and extras onto
 * it, and pass it to sendEvent, which adds a fixed team tag and captures it. The breadcrumb,
 * screen, addTags and addExtras methods write directly into Sentry's global scope rather than onto
 * a single event. Every captured event must pass the beforeSend filter installed in initSentry
 * before it is sent.
 */
package com.brinolix.opsgenie.base.external.logging.error

import android.app.Application
import android.content.pm.PackageManager
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.SentryException

class ApplicationErrorEventLogger constructor(application: Application) : ErrorEventLogger {

    /**
     * Sentry is set up here, before any method can run, so every later Sentry call made through
     * this instance targets an SDK that is already configured.
     */
    init {
        initSentry(application)
    }

    override fun logError(
        error: Throwable,
        message: String?,
        tags: Map<String, String>,
        extras: Map<String, Any?>
    ) {
        val sentryEvent = SentryEvent().apply {
            this.message = Message().apply {
                // An explicit message takes priority. If there is none, the throwable's own
                // message is used, and that may also be null.
                this.message = message ?: error.message
            }
            this.level = SentryLevel.ERROR
            this.throwable = error
        }

        addTagsAndExtras(sentryEvent, tags, extras)

        sendEvent(sentryEvent)
    }

    override fun logError(
        message: String,
        tags: Map<String, String>,
        extras: Map<String, Any?>
    ) {
        val sentryEvent = SentryEvent().apply {
            this.message = Message().apply {
                this.message = message
            }
            this.level = SentryLevel.ERROR
        }

        addTagsAndExtras(sentryEvent, tags, extras)

        sendEvent(sentryEvent)
    }

    override fun recordBreadcrumb(
        message: String,
        data: Map<String, String>
    ) {
        // Untyped breadcrumbs become DEFAULT here. The ErrorEventLogger companion passes USER to
        // the three-argument form instead, so this method runs only when the instance is called
        // directly.
        recordBreadcrumb(message, ErrorEventLogger.BreadcrumbType.DEFAULT, data)
    }

    override fun recordBreadcrumb(
        message: String,
        type: ErrorEventLogger.BreadcrumbType,
        data: Map<String, String>
    ) {
        val breadcrumb = Breadcrumb()
        breadcrumb.type = type.value
        breadcrumb.message = message
        data.forEach { breadcrumb.setData(it.key, it.value) }
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun recordScreen(
        screenName: String,
        data: Map<String, String>
    ) {
        val breadcrumb = Breadcrumb()
        breadcrumb.type = ErrorEventLogger.BreadcrumbType.NAVIGATION.value
        // A screen visit is recorded as a navigation breadcrumb, so screenName "Alerts" becomes
        // the message "Screen: Alerts".
        breadcrumb.message = "Screen: $screenName"
        data.forEach { breadcrumb.setData(it.key, it.value) }
        Sentry.addBreadcrumb(breadcrumb)
    }

    /**
     * These tags and extras go into the global scope rather than onto one event, so they stay on
     * every later event until they are overwritten.
     */
    override fun addTags(tags: Map<String, String>) {
        tags.forEach { Sentry.setTag(it.key, it.value) }
    }

    override fun addExtras(extras: Map<String, String>) {
        extras.forEach { Sentry.setExtra(it.key, it.value) }
    }

    private fun addTagsAndExtras(
        sentryEvent: SentryEvent,
        tags: Map<String, String>,
        extras: Map<String, Any?>
    ) {
        tags.forEach { sentryEvent.setTag(it.key, it.value) }
        extras.forEach { sentryEvent.setExtra(it.key, it.value) }
    }

    private fun sendEvent(sentryEvent: SentryEvent) {
        // This is set after addTagsAndExtras, so any "team" tag supplied by the caller is
        // replaced.
        sentryEvent.setTag("team", "opsgenie-mobile")
        Sentry.captureEvent(sentryEvent)
    }

    private companion object {

        // Events whose exception message contains this string are not sent to Sentry
        const val ERROR_MESSAGE_INTERNET_CONNECTION =
            "Please check your internet connection."

        private fun initSentry(application: Application) {
            SentryAndroid.init(application) { options ->
                options.environment = "prod"
                options.isEnableSystemEventBreadcrumbs = true
                options.isEnableAppComponentBreadcrumbs = true
                options.isEnableAppLifecycleBreadcrumbs = false
                options.isEnableActivityLifecycleBreadcrumbs = false
                options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.io/SENTRY_PROJECT_ID"
                options.release = "3.9.2 (30902157)"
                // Returning null drops the event. The match ignores case, so an exception value
                // such as "PLEASE CHECK YOUR INTERNET CONNECTION." is dropped. Events with no
                // exceptions pass through.
                options.setBeforeSend { event, _ ->
                    val shouldIgnoreEvent = event.exceptions
                        ?.filterIsInstance<SentryException>()
                        ?.any {
                            it.value?.contains(ERROR_MESSAGE_INTERNET_CONNECTION, true) == true
                        }
                        ?: false

                    return@setBeforeSend if (shouldIgnoreEvent) null else event
                }
            }

            // A missing Play services package gives the NOT_FOUND marker instead of an exception,
            // so initialisation continues.
            val playServicesVersion = try {
                application.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ErrorEventExtras.PLAY_SERVICES_NOT_FOUND
            }
            Sentry.setTag(ErrorEventExtras.GOOGLE_PLAY_SERVICES_VERSION, playServicesVersion)

            try {
                // getInstallerPackageName throws IllegalArgumentException if the package isn't
                // installed. A null result, meaning no installer is recorded, leaves the tag
                // unset.
                val installer = application.packageManager.getInstallerPackageName(application.packageName)
                if (installer != null) {
                    Sentry.setTag(ErrorEventExtras.INSTALLER_PACKAGE, installer)
                }
            } catch (e: IllegalArgumentException) {
            }
        }
    }
}
