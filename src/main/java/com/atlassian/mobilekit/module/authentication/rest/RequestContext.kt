/*
 * Bundles a request's host, path, method and VPN state into one immutable value.
 */
package com.atlassian.mobilekit.module.authentication.rest

internal data class RequestContext(val host: Host, val path: HttpPath, val method: HttpMethod, val isConnectedToVpn: Boolean)
