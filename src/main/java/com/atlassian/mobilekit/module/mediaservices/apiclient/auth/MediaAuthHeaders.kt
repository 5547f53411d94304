/*
 * Wraps a header map, delegating every map read to it, with value-based equality.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

data class MediaAuthHeaders(val map: Map<String, String>) : Map<String, String> by map
