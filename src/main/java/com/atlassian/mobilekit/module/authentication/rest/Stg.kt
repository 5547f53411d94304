/*
 * Matches a host whose dot-separated labels include exactly "stg". "api.stg.x.com" matches;
 * "stgapi.x.com" does not.
 */
package com.atlassian.mobilekit.module.authentication.rest

internal object Stg {

    operator fun contains(host: Host) =
        host.value.split(".").contains("stg")

}
