/*
 * Setters that fill one HTTP request before it is sent; header, query, path and fragment values
 * are marked nullable, while both body forms are not.
 */
package com.atlassian.media.codegen;

import java.io.InputStream;

import javax.annotation.Nullable;

public interface ClientHttpRequest {
	void setHeaderParameter(String name, @Nullable Object value);

    void setQueryParameter(String name, @Nullable Object value);

    void setPathParameter(String name, @Nullable Object value);

    void setFragment(@Nullable Object tag);

	void setBody(Object body);

	void setBody(InputStream rawBody);

	String getSignedUrl();
}
