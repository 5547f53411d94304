package com.brinolix.opsgenie.base.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object DialogFragmentUtil {

    fun <T : DialogFragment> showDialogFragmentIfAlreadyNotShown(fragmentManager: FragmentManager, tag: String, create: () -> T) {
        // A fragment under this tag that is not a DialogFragment is treated as absent.
        val foundFragment = fragmentManager.findFragmentByTag(tag).let {
            when (it) {
                is DialogFragment -> it
                else -> null
            }
        }
        val dialogFragment: DialogFragment = when {
            //No dialog fragment with this tag. Create a new one.
            foundFragment == null -> create()
            //DialogFragment is added to the fragment manager.
            foundFragment.isAdded -> {
                //If the dialog is not dismissed, it is still shown. Nothing to do.
                try {
                    // Reads the private mDismissed flag by reflection. If that fails, the
                    // exception is ignored and the dialog is replaced as if it were dismissed.
                    val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                    mDismissed.isAccessible = true
                    if (!mDismissed.getBoolean(foundFragment)) {
                        return
                    }
                } catch (e: Exception) {
                }
                //Before creating dialog fragment, it should be removed. If fragment instance state saved, should not create the dialog and show the dialog. Should return.
                try{
                    // Remove the old instance before showing a new one under the same tag. If the
                    // commit throws, nothing is shown.
                    fragmentManager.beginTransaction().remove(foundFragment).commitAllowingStateLoss()
                } catch (e: IllegalStateException) {
                    return
                }
                create()
            }
            //Dialog is not added to fragment manager. Just show it.
            else -> foundFragment
        }
        try {
            // show throws if the fragment is already added, and that case is ignored.
            dialogFragment.show(fragmentManager, tag)
        } catch (e: IllegalStateException) {
            //Fragment already added
        }
    }

}
