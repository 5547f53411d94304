/*
 * Shows long-duration toasts and Material snackbars, including one whose action opens the app's
 * settings screen. Toast text comes either from a string resource or from a literal; the resource
 * overload resolves the string through the context and then calls the literal overload. The
 * companion methods are static wrappers that create a new instance on each call and pass the call
 * to the matching instance method.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.Context
import android.view.View
import android.widget.Toast

import com.atlassian.mobilekit.module.mediaservices.common.R
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

class NotificationUtils @Inject constructor() {

    fun showLongToast(context: Context, stringResourceId: Int) {
        showLongToast(context, context.getString(stringResourceId))
    }

    fun showLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * The snackbar is returned without being shown, so the caller must call show();
     * showGoToSettingsSnackBar does this itself.
     */
    fun createSnackBar(
        view: View,
        message: String,
        actionTitle: String,
        action: View.OnClickListener
    ): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionTitle, action)

    fun showGoToSettingsSnackBar(context: Context, view: View, stringResourceId: Int) {
        val message = context.getString(stringResourceId)
        val openSettingsButtonTitle = context.getString(R.string.mediaservices_common_action_settings)
        // The click handler captures the given context, which is passed to
        // IntentUtils.openApplicationSettings when the action is tapped.
        createSnackBar(view, message, openSettingsButtonTitle, View.OnClickListener { IntentUtils.openApplicationSettings(context) }).show()
    }

    companion object {
        /**
         * A new instance behaves the same as an injected one because the class holds no fields.
         */
        @Deprecated("inject the container class and use method directly")
        @JvmStatic
        fun showToast(context: Context, stringResourceId: Int) {
            NotificationUtils().showLongToast(context, stringResourceId)
        }

        @Deprecated("inject the container class and use method directly")
        @JvmStatic
        fun showToast(context: Context, message: String) {
            NotificationUtils().showLongToast(context, message)
        }

        @Deprecated("inject the container class and use method directly")
        @JvmStatic
        fun getSnackBar(view: View, message: String, actionTitle: String, action: View.OnClickListener): Snackbar {
            return NotificationUtils().createSnackBar(view, message, actionTitle, action)
        }

        @Deprecated("inject the container class and use method directly")
        @JvmStatic
        fun goToSettingsSnackbar(context: Context, view: View, stringResourceId: Int) {
            NotificationUtils().showGoToSettingsSnackBar(context, view, stringResourceId)
        }
    }
}
