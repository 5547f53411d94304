package com.atlassian.mobilekit.module.authentication

import kotlinx.serialization.json.JsonElement

/**
 * Represents a span of code, eg. a chunk of the total executable code where one
 * or more spans are run.
 *
 * Spans can be nested, so that they can reflect the nested function calls for
 * your executable code: they are often represented by a tree structure that will
 * encode the general flow of your code.
 *
 * Spans, being only an abstraction on your executable code, have no information
 * on how to run a given block of code. The available API to start nested spans
 * is the `startChild()` function.
 */
public sealed interface Span {
  /**
   * Sets the given tag to this span. If this span is already tagged with the given key,
   * then the tag value will be replaced.
   *
   * @param tagKey The tag key.
   * @param tagValue The tag value.
   */
  public operator fun set(tagKey: String, tagValue: JsonElement)

  /**
   * Builds a new span as a child of this one.
   *
   * @param operationName A human-readable description for the operation that is
   * or will be executed against the span that is being built.
   * @return A new span object that is being built as a child of this one.
   */
  public fun startChild(operationName: String): Span

  /**
   * Finishes this span by reporting it and disabling any further interaction with
   * it, for example writing changes to tags, or starting children of it.
   *
   * @param status The finish status object that will highlight whether this span
   * has completed successfully, or it was interrupted by an error, exception, or
   * user cancellation.
   */
  public fun finish(status: Status)

  /** An identifier for this span. That ID is auto-generated, unique per span, and its goal
   * is to help identifying the span in the `children` property of it's parent span. */
  public val id: String

  /** The name of the operation this span is performing. */
  public val operationName: String

  /** This span's parent span. If this is a top span (child of no one, root), it is null. */
  public val parent: Span?

  /** Returns a list of all children spans. */
  public val children: List<Span>

  /** Tags that can be associated with this span. */
  public val tags: Map<String, JsonElement>

  /** The current status of this span. */
  public val status: Status

  /**
   * Started is the initial state, and the other three are finish states. In SpanImpl only the
   * first finish call moves a span out of Started, and any later status is ignored. A Failure's
   * category and cause become attributes of the reported failure event.
   */
  public sealed interface Status {
    /** The best way to obtain this object is directly calling it: `Status.Started`. */
    public data object Started : Status

    /** The best way to obtain this object is directly calling it: `Status.Cancelled`. */
    public data object Cancelled : Status

    /** The best way to obtain this object is directly calling it: `Status.Success`. */
    public data object Success : Status

    /**
     * Creates a failure finish status.
     *
     * @property errorCategory Represent the type of error that occurred.
     * @property cause The cause of the error.
     */
    public data class Failure(
      public val errorCategory: ErrorCategory,
      public val cause: Throwable,
    ) : Status
  }
}
