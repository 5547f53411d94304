package com.atlassian.media.codegen;

import java.util.List;
import java.util.Map;

/**
 * A response of the media API: its status and headers.
 */
public interface CodegenResponse {
	ClientResponseStatus getOutcome();

	void setOutcome(ClientResponseStatus outcome);

	Map<String, List<String>> getHeaders();

	void setHeaders(Map<String, List<String>> headers);
}
