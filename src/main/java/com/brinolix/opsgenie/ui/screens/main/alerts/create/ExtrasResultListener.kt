/*
 * Receives the extra-properties dialog's result, hands the ExtraProperties to the view model, and
 * then closes the soft keyboard.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties.ExtraProperties

import kotlin.reflect.KClass

class ExtrasResultListener constructor(private val clazz: KClass<*>, private val activity: CreateAlertActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The key joins the given class's simple name with ExtraProperties' and must match the
        // sender's. With no entry nothing runs, not even the keyboard hiding.
        bundle.getParcelable<Parcelable>("${clazz.simpleName}_${ExtraProperties::class.simpleName}_RESULT_KEY")?.let {
            val extraProperties = it as ExtraProperties
            activity.viewModel.onExtrasSelected(extraProperties)
            KeyboardUtil.hideKeyboard(activity)
        }
    }
}
