/*
 * Membership check that marks hosts having a "dev" domain label.
 */
package com.atlassian.mobilekit.module.authentication.rest

internal object Dev {
    /**
     * Used as `host in Dev`; it splits on dots and needs an exact label, so "api.dev.example.com"
     * matches but "devices.example.com" does not.
     */
    operator fun contains(host: Host): Boolean = host.value.split(".").contains("dev")
}
