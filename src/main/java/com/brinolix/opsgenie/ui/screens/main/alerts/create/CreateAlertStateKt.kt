/*
 * Enables the create button only with a non-empty trimmed message, a selected integration and
 * interaction allowed.
 */
@file:JvmName("CreateAlertStateKt")

package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines

val CreateAlertState.createAlertButtonEnabled: Boolean
    get() = message.trimAndRemoveNewLines().isNotEmpty() && selectedApiIntegration != null && userInteractionEnabled
