/*
 * Receives the recipient picker's result, passes the chosen recipients to the view model as
 * responders, and then hides the soft keyboard.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragmentResult

import kotlin.reflect.KClass

class ResponderResultListener constructor(private val clazz: KClass<*>, private val activity: CreateAlertActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The key joins the given class's simple name with SelectRecipientDialogFragmentResult's
        // and must equal the sender's; with no entry nothing happens.
        bundle.getParcelable<Parcelable>("${clazz.simpleName}_${SelectRecipientDialogFragmentResult::class.simpleName}_RESULT_KEY")?.let {
            // Destructuring takes only the result's first component, the recipients.
            val (recipients) = it as SelectRecipientDialogFragmentResult
            activity.viewModel.onResponderSelected(recipients)
            KeyboardUtil.hideKeyboard(activity)
        }
    }
}
