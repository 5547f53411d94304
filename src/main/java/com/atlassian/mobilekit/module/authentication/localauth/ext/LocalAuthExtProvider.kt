/*
 * Lets a consumer report whether local authentication is enabled and supply its prompt details.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

interface LocalAuthExtProvider {
    fun localAuthEnabled(): Boolean
    fun localAuthPromptInfo(): LocalAuthPromptInfo
}
