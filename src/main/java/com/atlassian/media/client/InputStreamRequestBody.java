/*
 * Adapts an InputStream to an OkHttp RequestBody. The content type is parsed once, at
 * construction, and writeTo copies the whole stream to the sink and then closes it.
 */
package com.atlassian.media.client;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Streams the given input as the request body; it can be sent once.
 */
class InputStreamRequestBody extends RequestBody {
	private final MediaType contentType;
	private final InputStream inputStream;

	InputStreamRequestBody(String contentType, InputStream inputStream) {
		// MediaType.parse returns null for text it cannot parse, and contentType() then reports
		// null.
		this.contentType = MediaType.parse(contentType);
		this.inputStream = inputStream;
	}

	@Override
	public MediaType contentType() {
		return contentType;
	}

	public boolean isOneShot() {
		return true;
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		// Closing the source also closes the input stream, so a second writeTo would read from a
		// closed stream.
		try (Source source = Okio.source(inputStream)) {
			sink.writeAll(source);
		}
	}
}
