/*
 * Extension functions for Fragment that give lazy ViewModel lookup scoped to this fragment or its
 * parent, show a GeniebarMessage, forward a blocking progress dialog to the host activity, and
 * show a dialog fragment only while this fragment is attached. The snackbar helper first tries the
 * fragment's own view, then searches for a provider.
 */
package com.brinolix.opsgenie.base.util.extentions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.base.internal.ui.activity.showHideBlockingProgressDialog
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.DialogFragmentUtil

inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { this.viewModelStore }, { MutableCreationExtras() }, factoryProducer)

/**
 * The parent store is read only when the lazy value is first accessed, and it throws
 * NullPointerException if the fragment has no parent fragment at that time.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> =
    createViewModelLazy(VM::class, { this.parentFragment!!.viewModelStore }, { MutableCreationExtras() }, factoryProducer)

fun Fragment.showSnackbarMessage(message: GeniebarMessage) {
    try {
        // A null view or any exception from showing sends control to the provider search below.
        Geniebar.of(this.view!!).show(message)
    } catch (e: Exception) {
        var fragment: Fragment = this
        var geniebarProvider: GeniebarProvider? = null
        //walking up fragment tree to find closest GeniebarProvider, falling back to activity or application
        while (geniebarProvider == null) {
            val parent = fragment.parentFragment
            if (parent == null) {
                val activity = this.activity
                geniebarProvider = if (activity is GeniebarProvider) {
                    activity
                } else {
                    val application = activity?.application as? GeniebarProvider
                    // This exception leaves the catch block, so the caller sees it when neither
                    // the activity nor the application is a provider, or when there is no
                    // activity.
                    application ?: throw IllegalArgumentException("No instance of ${GeniebarProvider::class.java.canonicalName} was found for ${this.javaClass.canonicalName}")
                }
            } else {
                fragment = parent
                if (fragment is GeniebarProvider) {
                    geniebarProvider = fragment
                }
            }
        }

        // Nothing is shown if the provider's geniebar is null.
        geniebarProvider?.geniebar?.show(message)
    }
}

fun Fragment.showHideProgressDialog(willShow: Boolean) {
    // Does nothing when the fragment has no activity.
    activity?.let { activity ->
        activity.showHideBlockingProgressDialog(willShow)
    }
}

fun <T : DialogFragment> Fragment.showDialogFragmentSafely(tag: String, create: () -> T) {
    // If any check fails, create is never invoked and no dialog appears.
    if (
        this.isAdded &&
        !this.isRemoving &&
        !this.isDetached
    ) {
        // The child manager nests the dialog under this fragment rather than the activity.
        val fragmentManager: FragmentManager = this.childFragmentManager
        DialogFragmentUtil.showDialogFragmentIfAlreadyNotShown(fragmentManager, tag, create)
    }
}
