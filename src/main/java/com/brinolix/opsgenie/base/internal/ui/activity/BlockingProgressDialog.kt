/*
 * Property delegate that builds a non-cancelable progress dialog on first read and caches it in
 * curDialog for later reads, whatever activity asks. getValue creates the dialog under a lock and
 * registers a lifecycle observer on the requesting activity. Either the dialog's dismiss listener
 * or that activity's ON_DESTROY callback clears curDialog, so the next read builds a fresh dialog.
 */
package com.brinolix.opsgenie.base.internal.ui.activity

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.brinolix.opsgenie.base.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BlockingProgressDialog : ReadOnlyProperty<FragmentActivity, MaterialDialog> {

    var curDialog: MaterialDialog? = null

    override fun getValue(thisRef: FragmentActivity, property: KProperty<*>): MaterialDialog {
        synchronized(this) {
            var result: MaterialDialog? = curDialog
            if (result == null) {
                // The transparent theme wrapper styles only this dialog and leaves the activity
                // theme untouched.
                result = MaterialDialog(
                    ContextThemeWrapper(
                        thisRef, R.style.BaseAppTheme_TransparentMD
                    )
                )
                result.customView(R.layout.layout_progress, scrollable = false)
                // With back and outside taps both disabled, only code can close the dialog.
                result.cancelable(false)
                result.cancelOnTouchOutside(false)
                // Without this reset, a dismissed dialog would be handed out again; the observer
                // goes too, since nothing is left to clean up.
                result.onDismiss {
                    curDialog = null
                    thisRef.lifecycle.removeObserver(lifecycleObserver)
                }
                curDialog = result
                thisRef.lifecycle.addObserver(lifecycleObserver)
            }
            return result
        }
    }

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Dismisses and drops the cached dialog so it is not reused after its activity is gone.
            curDialog?.dismiss()
            curDialog = null
        }
    }
}
