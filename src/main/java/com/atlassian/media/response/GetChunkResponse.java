/*
 * Holds the result of a chunk fetch as a ResponseWithBinaryPayload: the byte stream, a
 * ClientResponseStatus outcome and the response headers as a name-to-values map. Each of the three
 * has an overriding getter and setter plus a chaining with-method. All setters and with-methods
 * pass their value through CodegenUtils.requireNonNull before storing it.
 */
package com.atlassian.media.response;

import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.codegen.ResponseWithBinaryPayload;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.annotation.WillNotClose;

@SuppressWarnings("all")
public class GetChunkResponse implements ResponseWithBinaryPayload {

  /**
   * Binary stream.
   */
  private @WillNotClose InputStream payload;
  /**
   * Returns the stored stream itself rather than a fresh one. Reading from it consumes it, so a
   * second reader sees only what remains.
   */
  @Override
  public @WillNotClose InputStream getPayload() {
    return this.payload;
  }
  @Override
  public void setPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  public GetChunkResponse withPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  private ClientResponseStatus outcome;
  @Override
  public ClientResponseStatus getOutcome() {
    return this.outcome;
  }
  @Override
  public void setOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
  }
  public GetChunkResponse withOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
    return this;
  }

  private Map<String, List<String>> headers;
  @Override
  public Map<String, List<String>> getHeaders() {
    return this.headers;
  }
  /**
   * The map is kept as given, not copied, so getHeaders hands back the caller's own instance.
   */
  @Override
  public void setHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
  }
  public GetChunkResponse withHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
    return this;
  }

}
