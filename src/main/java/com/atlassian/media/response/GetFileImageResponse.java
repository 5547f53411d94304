/*
 * Represents the response of a file image fetch as a ResponseWithBinaryPayload, holding the image
 * bytes as an InputStream, a ClientResponseStatus outcome and the header map. Every field follows
 * the same getter, setter and with-method trio, and each write is routed through
 * CodegenUtils.requireNonNull.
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
public class GetFileImageResponse implements ResponseWithBinaryPayload {

  /**
   * Binary stream.
   */
  private @WillNotClose InputStream payload;
  @Override
  public @WillNotClose InputStream getPayload() {
    return this.payload;
  }
  @Override
  public void setPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
  }
  /**
   * Replaces any earlier stream without closing it, then returns this for chaining.
   */
  public GetFileImageResponse withPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  private ClientResponseStatus outcome;
  /**
   * Returns whatever value was last set; this class does not interpret the status.
   */
  @Override
  public ClientResponseStatus getOutcome() {
    return this.outcome;
  }
  @Override
  public void setOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
  }
  public GetFileImageResponse withOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
    return this;
  }

  /**
   * Starts null. After setHeaders or withHeaders runs, it refers to the caller's own map instance.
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
  public GetFileImageResponse withHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
    return this;
  }

}
