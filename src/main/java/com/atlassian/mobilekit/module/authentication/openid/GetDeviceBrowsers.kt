package com.atlassian.mobilekit.module.authentication.openid

/**
 * The browsers installed on the device that can run the OAuth flow.
 */
fun interface GetDeviceBrowsers {
    operator fun invoke(): DeviceBrowsers
}
