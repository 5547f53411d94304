/*
 * Builds TraceIds from the atl-traceid and x-trace-id headers of a Retrofit or OkHttp response; a
 * missing header leaves that id null. It also turns the ids into string attributes, and JvmName
 * keeps Java callers on TraceIdsKt.
 */
@file:JvmName("TraceIdsKt")

package com.atlassian.mobilekit.module.authentication.error

import retrofit2.Response

fun TraceIds(response: Response<*>): TraceIds = TraceIds(
  atlTraceId = response.headers()["atl-traceid"]?.let { AtlTraceId(it) },
  xTraceId = response.headers()["x-trace-id"]?.let { XTraceId(it) },
)

fun TraceIds(response: okhttp3.Response): TraceIds = TraceIds(
  atlTraceId = response.headers["atl-traceid"]?.let { AtlTraceId(it) },
  xTraceId = response.headers["x-trace-id"]?.let { XTraceId(it) },
)

/**
 * Missing ids are left out, so NoTraceIds gives an empty map.
 */
fun TraceIds.toAttributes(): Map<String, String> {
  val attributes = mutableMapOf<String, String>()
  atlTraceId?.let { attributes["atlTraceId"] = it.value }
  xTraceId?.let { attributes["xTraceId"] = it.value }
  return attributes.toMap()
}
