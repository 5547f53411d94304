/*
 * Holds the two optional trace ids of a response; Serializable so TokenError can write it to a
 * Parcel.
 */
package com.atlassian.mobilekit.module.authentication.error

import java.io.Serializable

data class TraceIds(
  val atlTraceId: AtlTraceId?,
  val xTraceId: XTraceId?
) : Serializable {
  companion object {
    @Suppress("ConstPropertyName")
    private const val serialVersionUID = 1L

    @JvmField
    val NoTraceIds = TraceIds(atlTraceId = null, xTraceId = null)
  }
}
