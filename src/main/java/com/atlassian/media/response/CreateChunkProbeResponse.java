/*
 * Carries the result of a chunk probe: the decoded ChunkProbeResponseModel, the HTTP status and
 * the response headers. Each setter passes its value to CodegenUtils.requireNonNull, with a
 * message naming the field, before storing it. Each getter returns the stored value, which stays
 * null until its setter runs.
 */
package com.atlassian.media.response;

import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenUtils;
import com.atlassian.media.codegen.ResponseWithPayload;
import com.atlassian.media.model.ChunkProbeResponseModel;

import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class CreateChunkProbeResponse implements ResponseWithPayload<ChunkProbeResponseModel> {

  /**
   * Which of the probed chunks the server already has.
   */
  private ChunkProbeResponseModel payload;
  @Override
  public ChunkProbeResponseModel getPayload() {
    return this.payload;
  }
  @Override
  public void setPayload(ChunkProbeResponseModel payload) {
    CodegenUtils.requireNonNull(payload, "'payload' must not be null!");
    this.payload = payload;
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

  /**
   * Header names map to lists because a header may appear more than once in a response.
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

}
