/*
 * A step that carries the token error the browser-session flow ended with.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import com.atlassian.mobilekit.module.authentication.error.TokenError

data class ManageBrowserSessionErrorOccurred(
    val error: TokenError,
) : ManageBrowserSessionStep()
