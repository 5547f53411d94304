/*
 * Supplies credentials as name-to-values maps, each of which may be null when that form of
 * authorization isn't offered.
 */
package com.atlassian.media.codegen;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public interface ClientAuthorization {
	@Nullable
	Map<String, List<String>> getAuthorizationQueryParameters();

	@Nullable
	Map<String, List<String>> getAuthorizationHeaders();

    @Nullable
    Map<String, List<String>> getUrlSigningQueryParameters();
}
