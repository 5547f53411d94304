/*
 * Receives a VIEW intent that carries a URI, records a breadcrumb with the URL, and passes the URI
 * to the injected router. Whether routing succeeds or throws, the activity then closes itself.
 */
package com.brinolix.opsgenie.ui.screens.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.notification.router.DeepLinkRouter
import com.brinolix.opsgenie.util.extentions.injectUnauthenticated
import javax.inject.Inject

/**
 * This activity should be used as entrypoint when receiving a deeplink which needs to be processed
 * while user is unauthenticated
 */
class DeepLinkHandlerActivity : AppCompatActivity() {

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so deepLinkRouter is set before anything can use
        // it.
        injectUnauthenticated()
        super.onCreate(savedInstanceState)
        try {
            if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
                ErrorEventLogger.recordBreadcrumb(
                    "Clicked on a deep link",
                    mapOf("url" to intent.data!!.toString())
                )
                deepLinkRouter.processReceivedData(intent.data!!)
            }
        } catch (e: Exception) {
            ErrorEventLogger.logError(e)
        }
        // This runs after both a successful route and a caught exception, so the activity never
        // stays open.
        finish()
    }
}
