/*
 * Static JSON helpers over one Gson instance, which Gson allows to be shared across threads.
 */
package com.atlassian.media.client;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes request and response bodies as JSON.
 */
final class JsonBodyParser {
	private static final Gson GSON = new Gson();

	private JsonBodyParser() {
	}

	static Object fromJson(InputStream body, Class<?> type) {
		// The reader is not closed here, so closing the body stays with the caller.
		return GSON.fromJson(new InputStreamReader(body, StandardCharsets.UTF_8), type);
	}

	static String toJson(Object body) {
		return GSON.toJson(body);
	}
}
