/*
 * Receives the API integration picker's fragment result and passes the chosen ApiIntegration to
 * the create-alert activity's view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import com.brinolix.opsgenie.domain.model.ApiIntegration

import kotlin.reflect.KClass

class ApiIntegrationResultListener constructor(private val clazz: KClass<*>, private val activity: CreateAlertActivity): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The bundle key joins the given class's simple name with ApiIntegration's and must match
        // the sender's; requestKey is not checked, and a missing entry does nothing.
        bundle.getParcelable<Parcelable>("${clazz.simpleName}_${ApiIntegration::class.simpleName}_RESULT_KEY")?.let {
            val apiIntegration = it as ApiIntegration
            activity.viewModel.onApiIntegrationSelected(apiIntegration)
        }
    }
}
