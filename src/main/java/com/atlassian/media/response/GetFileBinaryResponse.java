/*
 * Carries the result of a file binary download: the body stream, the ClientResponseStatus outcome
 * and the headers map. Each of these has a getter, an overriding setter and a chaining
 * with-method. Every setter and with-method checks its argument with CodegenUtils.requireNonNull
 * before assigning it.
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
public class GetFileBinaryResponse implements ResponseWithBinaryPayload {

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
  public GetFileBinaryResponse withPayload(@WillNotClose InputStream payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
    return this;
  }

  /**
   * No default outcome is assigned, so getOutcome returns null until a setter has run.
   */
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
  public GetFileBinaryResponse withOutcome(ClientResponseStatus outcome) {
    CodegenUtils.requireNonNull(outcome, "'outcome' must not be null!");
    this.outcome = outcome;
    return this;
  }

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
  /**
   * Performs the same non-null check as setHeaders and returns this, so outcome, headers and
   * payload can be set in one chain.
   */
  public GetFileBinaryResponse withHeaders(Map<String, List<String>> headers) {
    CodegenUtils.requireNonNull(headers, "'headers' must not be null!");
    this.headers = headers;
    return this;
  }

}
