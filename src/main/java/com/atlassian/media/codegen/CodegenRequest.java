package com.atlassian.media.codegen;

import java.util.UUID;

/**
 * A request to the media API; its identifier tags the HTTP call so it can be cancelled.
 */
public interface CodegenRequest {
	UUID getRequestIdentifier();
}
