/*
 * Delivers an activity result code for a given request id.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

interface LocalAuthResultCallback {
    fun finishWithResult(requestId: String, resultCode: Int)
}
