/*
 * HTTP methods a request can be built with; MediaApiClient uses only POST and PUT.
 */
package com.atlassian.media.codegen;

public enum ClientHttpMethod {
	GET,
	POST,
	PUT,
	DELETE,
	HEAD,
	PATCH,
	OPTIONS
}
