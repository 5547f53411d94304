package com.brinolix.opsgenie.base.util.extentions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.brinolix.opsgenie.base.util.DialogFragmentUtil

/**
 * Shows a [DialogFragment] with a given tag, if a dialog fragment with given tag is not yet added to activity's fragment manager.
 * If a [DialogFragment] instance with given tag exists on fragment manager it won't be added,
 * so this method can be called multiple times without worrying about duplication issues.
 *
 * Nothing is shown if the activity is finishing or already destroyed.
 *
 * @param tag Unique tag for [DialogFragment]
 * @param create Callback for creating [DialogFragment] if an instance of it is not available.
 *
 * @receiver Activity that hosts dialog fragment
 */
fun <T : DialogFragment> AppCompatActivity.showDialogFragmentSafely(
        tag: String,
        create: () -> T
) {
    // isFinishing catches an activity that is closing but not yet DESTROYED; the state check
    // catches one already torn down. Either way no fragment transaction is attempted.
    if (!isFinishing && lifecycle.currentState != Lifecycle.State.DESTROYED) {
        DialogFragmentUtil.showDialogFragmentIfAlreadyNotShown(supportFragmentManager, tag, create)
    }
}
