/*
 * Derived UI values read from the send-update state: whether the button is enabled, its label, and
 * the visibility and styled text of the services hint. JvmName sets the Java class name to
 * IncidentStatusSendUpdateStateKt.
 */
@file:JvmName("IncidentStatusSendUpdateStateKt")

package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder

import com.brinolix.opsgenie.util.extentions.typeface

val IncidentStatusSendUpdateState.isButtonEnabled: Boolean
    get() {
        // Newlines are removed before trimming, so a message such as "\n  \n" becomes empty and
        // disables the button.
        val message = message.replace("\n","").trim()
        val description = description.replace("\n","").trim()
        // Either branch is also gated on !isSendingUpdate, so the button stays disabled while a
        // send is in flight.
        return (if(isEditMode) {
            // With message "Fixed", changing only the description enables the button, but a blank
            // message disables it in edit mode too.
            message.isNotEmpty() && (message != initialMessage || description != initialDescription)
        }else{
            message.isNotEmpty()
        }) && !isSendingUpdate
    }

val IncidentStatusSendUpdateState.buttonText: String
    get() = if(isEditMode){
        "Update"
    }else{
        "Send"
    }

/**
 * The hint never shows in edit mode, and it is hidden when there are no services.
 */
val IncidentStatusSendUpdateState.isNotificationHintVisible: Boolean
    get() = !isEditMode && services.isNotEmpty()

val IncidentStatusSendUpdateState.notificationHintText: SpannableString
    get() {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("This update will be sent to these services: ")
        // joinToString separates with ", ", so services a and b give "a, b.", and only this part
        // is set in bold.
        val servicesSpannableString = SpannableString(services.joinToString() + ".")
        val typeface = Typeface.create("sans-serif", Typeface.BOLD)
        spannableStringBuilder.append(servicesSpannableString.typeface(typeface))
        return SpannableString(spannableStringBuilder)
}
