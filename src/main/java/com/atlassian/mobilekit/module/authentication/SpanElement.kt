/*
 * Wraps a Span so it can sit in a coroutine context under the key SpanElement.Companion, letting
 * coroutine code look up the current span from its context. Every Span member just forwards to the
 * wrapped span. The companion's invoke returns a span that is already a SpanElement as it is, so a
 * span is never wrapped twice.
 */
package com.atlassian.mobilekit.module.authentication

import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.JsonElement

internal class SpanElement internal constructor(val span: Span) :
  Span, CoroutineContext.Element {
  companion object : CoroutineContext.Key<SpanElement> {
    operator fun invoke(span: Span): CoroutineContext = when (span) {
      is SpanElement -> span
      else -> SpanElement(span)
    }
  }

  override val key: CoroutineContext.Key<*>
    get() = SpanElement.Companion

  override val id: String
    get() = span.id

  override val operationName: String
    get() = span.operationName

  override val parent: Span?
    get() = span.parent

  override val children: List<Span>
    get() = span.children

  override val tags: Map<String, JsonElement>
    get() = span.tags

  override val status: Span.Status
    get() = span.status

  override fun set(tagKey: String, tagValue: JsonElement) = span.set(tagKey, tagValue)

  override fun startChild(operationName: String): Span = span.startChild(operationName)

  override fun finish(status: Span.Status) = span.finish(status)
}
