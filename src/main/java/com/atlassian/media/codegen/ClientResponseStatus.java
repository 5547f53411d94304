/*
 * Wraps a raw status code with no range check. fromStatusCode builds a new object on each call,
 * and equals is not overridden, so two statuses of 404 compare unequal; toString gives the bare
 * number.
 */
package com.atlassian.media.codegen;

/**
 * The HTTP status of a response.
 */
public final class ClientResponseStatus {
	private final int statusCode;

	private ClientResponseStatus(int statusCode) {
		this.statusCode = statusCode;
	}

	public static ClientResponseStatus fromStatusCode(int statusCode) {
		return new ClientResponseStatus(statusCode);
	}

	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		return String.valueOf(statusCode);
	}
}
