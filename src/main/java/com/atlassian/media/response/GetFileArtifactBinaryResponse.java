/*
 * Wraps the response of a file-artifact binary download: an InputStream body, a
 * ClientResponseStatus outcome, and headers keyed by name, each with a list of values. The
 * interface methods and the with-variants share one pattern: a null check through
 * CodegenUtils.requireNonNull followed by assignment. Nothing is derived or transformed.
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
public class GetFileArtifactBinaryResponse implements ResponseWithBinaryPayload {

  /**
   * Binary stream.
   */
  private @WillNotClose InputStream payload;
  @Override
  public @WillNotClose InputStream getPayload() {
    return this.payload;
  }
  /**
   * Stores only the reference. The stream is neither read nor closed by this class, so closing it
   * is left to whoever holds it.
   */
  @Override
  public void setPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  public GetFileArtifactBinaryResponse withPayload(@WillNotClose InputStream payload) {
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
  public GetFileArtifactBinaryResponse withOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
    return this;
  }

  /**
   * Each header name maps to a list so that a repeated header can hold several values. The map is
   * held by reference.
   */
  private Map<String, List<String>> headers;
  @Override
  public Map<String, List<String>> getHeaders() {
    return this.headers;
  }
  @Override
  public void setHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
  }
  public GetFileArtifactBinaryResponse withHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
    return this;
  }

}
