/*
 * Starts an activity for an intent. When nothing handles the intent, it retries text intents with
 * a wider MIME type. It shows the given error message as a long toast whenever no activity can be
 * launched.
 */
package com.brinolix.opsgenie.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

object IntentUtil {
    fun startActivityForAction(context: Context, intent: Intent, errorMessage: String) {
        try {
            // resolveActivity returns null when no installed activity matches, so the direct
            // launch is only tried when a handler exists.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else { // Fallback in case we don't have a default service for this
                val contentType = intent.type
                // For example, an unhandled text/csv intent is retried once as
                // text/comma-separated-values. setDataAndType sets both values together so the
                // data URI is kept with the new type.
                if (contentType != null && contentType == "text/csv") {
                    intent.setDataAndType(intent.data, "text/comma-separated-values")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                } else if (intent.type?.startsWith("text") == true) {
                    // TXT
                    intent.setDataAndType(intent.data, "text/*")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
