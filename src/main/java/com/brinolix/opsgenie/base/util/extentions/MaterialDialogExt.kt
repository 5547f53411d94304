package com.brinolix.opsgenie.base.util.extentions

import android.util.Log
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView

fun MaterialDialog.showSafely(builder: (MaterialDialog.() -> Unit)? = null): MaterialDialog {
    try {
        // Throws IllegalStateException when the dialog has no list; that case is only logged.
        this.getRecyclerView().overScrollMode = View.OVER_SCROLL_NEVER
        //getRecyclerView can crash and we dont want app to crash
    } catch (e: IllegalStateException) {
        //we used canceloverscroll on a nonlisted dialog
        Log.e("MaterialDialogExt", "we used canceloverscroll on a nonlisted dialog")
    }

    // Without builder the dialog is shown as it was configured.
    try {
        builder?.invoke(this)
        this.show()
    } catch (e: WindowManager.BadTokenException) {
        // the hosting activity is no longer valid, so the dialog is not shown
    }
    return this
}
