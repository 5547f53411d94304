/*
 * Creates requests of the client's own request type, plain or for a signed URL, runs them into a
 * given response class, and cancels one or all.
 */
package com.atlassian.media.codegen;

import java.util.UUID;

import javax.annotation.Nullable;

public interface CodegenClient<REQ extends ClientHttpRequest> {
	REQ createRequest(ClientHttpMethod method, String endpoint, @Nullable ClientAuthorization auth);
	REQ createSignedUrlRequest(ClientHttpMethod method, String endpoint, @Nullable ClientAuthorization auth);
	<RESP> RESP call(UUID requestIdentifier, REQ request, Class<RESP> responseType);

	void cancelAll();
	void cancel(CodegenRequest request);
}
