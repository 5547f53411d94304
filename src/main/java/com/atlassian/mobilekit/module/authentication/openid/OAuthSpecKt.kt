/*
 * Extension helpers that finish the authorize Uri's query and summarise it for logs. The display
 * parameter is a LoginDisplay turned into JSON by Gson, then into URL-safe Base64 with no padding
 * or line wrapping, so it fits in one query value. Login hint and acr values are only appended
 * when there is no base Uri.
 */
@file:JvmName("OAuthSpecKt")

package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.util.Base64
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.DISPLAY_CONTINUE
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.DISPLAY_LOGIN
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.DISPLAY_LOGIN_WITH_SIGNUP
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.PARAM_ACR_VALUES
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.PARAM_DISPLAY
import com.atlassian.mobilekit.module.authentication.openid.OAuthSpec.PARAM_LOGIN_HINT
import com.atlassian.mobilekit.module.authentication.tokens.LoginWithSignUp
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.google.gson.Gson
import kotlin.text.Charsets

fun Uri.Builder.appendQueryParameters(
    hasBaseUri: Boolean,
    paramLoginHint: String?,
    paramAcrValues: String?
): Uri.Builder {
    // With a base Uri, login hint and acr values are not added
    if (hasBaseUri) {
        return this
    }
    if (paramLoginHint != null) appendQueryParameter(PARAM_LOGIN_HINT, paramLoginHint)
    if (paramAcrValues != null) appendQueryParameter(PARAM_ACR_VALUES, paramAcrValues)
    return this
}

/**
 * Builds "name=value, name=value" from the listed parameters in list order and skips any that are
 * missing or empty. For example, params [state, prompt] with only prompt=select_account present
 * gives "prompt=select_account".
 */
fun Uri.logQueryParams(params: List<String>): String {
    val logInfo = StringBuilder()
    params.forEach {
        getQueryParameter(it)?.let { queryValue ->
            if (queryValue.isNotEmpty()) {
                // The separator is added only after something has been written, so the result
                // never starts with a comma.
                logInfo.append("${if (logInfo.isNotEmpty()) ", " else ""}")
                logInfo.append("$it=$queryValue")
            }
        }
    }
    return logInfo.toString()
}

fun Uri.Builder.appendQueryParameterForBaseUri(
    hasBaseUri: Boolean,
    oauthFlowType: OAuthFlowType?,
    productHint: String,
    verificationStrategy: String?
): Uri.Builder {
    // With a base Uri, the display is always "continue" and no displayName is sent. Otherwise,
    // LoginWithSignUp chooses the signup display and passes its displayName, and every other flow
    // type, including null, gets "login".
    val displayValue = if (hasBaseUri) {
        LoginDisplay(
            display = DISPLAY_CONTINUE,
            productHint = productHint,
            displayName = null,
            verificationStrategy = verificationStrategy
        ).generateBase64EncodedString()
    } else {
        var displayName: String? = null
        val customFlowType = if (oauthFlowType != null && oauthFlowType is LoginWithSignUp) {
                displayName = oauthFlowType.displayName
                DISPLAY_LOGIN_WITH_SIGNUP
            } else {
                DISPLAY_LOGIN
            }

        LoginDisplay(
            display = customFlowType,
            productHint = productHint,
            displayName = displayName,
            verificationStrategy = verificationStrategy
        ).generateBase64EncodedString()
    }
    appendQueryParameter(PARAM_DISPLAY, displayValue)
    return this
}

fun LoginDisplay.generateBase64EncodedString(): String =
    Gson().toJson(this).let {
        Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
