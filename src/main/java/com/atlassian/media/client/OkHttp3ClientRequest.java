/*
 * Builds one OkHttp request from a base URL, an endpoint path and values set one at a time. The
 * constructor resolves the path, records where each {name} placeholder sits and applies
 * authorization. Setters then fill placeholders, headers, query, fragment and body, all held in
 * the shared URL builder and header map. getRequest is called last to pick the HTTP method, attach
 * the body and User-Agent, and tag the request with its id.
 */
package com.atlassian.media.client;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.ClientHttpMethod;
import com.atlassian.media.codegen.ClientHttpRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

class OkHttp3ClientRequest implements ClientHttpRequest {
	/**
	 * Header name to values; a name can hold several values, and each value becomes its own header
	 * line in getRequest.
	 */
	private final Map<String, List<String>> headers = new HashMap<>(4);
	/**
	 * Placeholder names with their index in the full path; entries are removed as they are filled.
	 */
	private final List<SegmentId> pathSegmentMap = new ArrayList<>();
    private final ClientHttpMethod method;
    private final HttpUrl.Builder urlBuilder;
    private final String userAgent;
    
    private RequestBody body;
	
    OkHttp3ClientRequest(String userAgent, ClientHttpMethod method, HttpUrl baseUrl, String endpoint, boolean preSignedUrl, ClientAuthorization auth) {
    	this.userAgent = userAgent;
    	this.urlBuilder = baseUrl.newBuilder();
    	this.urlBuilder.addPathSegments((endpoint.startsWith("/") ? endpoint.substring(1) : endpoint));

    	// remember where the "{name}" placeholders sit so they can be replaced later
    	List<String> pathSegments = urlBuilder.build().pathSegments();
    	for (int i = 0; i < pathSegments.size(); i++) {
    		String segment = pathSegments.get(i);
    		if (segment.startsWith("{") && segment.endsWith("}")) {
    			pathSegmentMap.add(new SegmentId(segment.substring(1, segment.length()-1), i));
    		}    		
    	}

    	// Only one source of credentials is used: signing query parameters for a pre-signed URL,
    	// otherwise headers, and the plain authorization query parameters only when the headers
    	// map is null.
    	if (auth != null) {
    		if (preSignedUrl) {
    			addQueryParameters(auth.getUrlSigningQueryParameters());	
    		} else {
    			Map<String, List<String>> headers = auth.getAuthorizationHeaders();
    			if (headers != null) {
    				this.headers.putAll(headers);
    			} else {
    				addQueryParameters(auth.getAuthorizationQueryParameters());	
    			}
    		}
    	}

    	this.method = method;
	}

	/**
	 * Adds rather than replaces, so a name mapped to two values yields two query pairs; a null map
	 * adds nothing.
	 */
	private void addQueryParameters(Map<String, List<String>> queryParameters) {
		if (queryParameters == null) return;
		for (Map.Entry<String, List<String>> entry : queryParameters.entrySet()) {
			for (String value : entry.getValue()) {
				this.urlBuilder.addQueryParameter(entry.getKey(), value);
			}
		}
	}
    
	@Override
	public void setHeaderParameter(String name, Object value) {
		if (value == null) return;

		List<String> values = headers.get(name);
		if (values == null) {
			values = new ArrayList<>(2);
			headers.put(name, values);
		}
		
		values.add(toString(value));
	}

	@Override
    public void setQueryParameter(String name, Object value) {
        if (value == null) return;
        // Replaces any earlier values of the same name, including ones added from authorization,
        // unlike headers, which accumulate.
        this.urlBuilder.setQueryParameter(name, toString(value));
    }

    @Override
	public void setPathParameter(String name, Object value) {
		if (value == null) return;

		boolean pathSegmentSet = false;

		// Every placeholder with this name is filled and dropped from the list, so a second call
		// for the same name finds nothing and throws.
		Iterator<SegmentId> ite = pathSegmentMap.iterator();
		while (ite.hasNext()) {
			SegmentId segmentId = ite.next();
			
			if (segmentId.getId().equals(name)) {
				ite.remove();
				urlBuilder.setPathSegment(segmentId.getIndex(), toString(value));
				pathSegmentSet = true;
			}
		}

		if (!pathSegmentSet) {
			throw new RuntimeException("The path parameter '" + name + "' cannot be found on the url");
		}
	}

	@Override
    public void setFragment(Object fragment) {
        if (fragment == null) return;
        urlBuilder.fragment(toString(fragment));
    }

    @Override
    public void setBody(Object body) {
        requireNonNull(body);
        // Objects are sent as JSON; the raw-stream overload below is sent as octet-stream.
        this.body = RequestBody.create(MediaType.parse("application/json"), JsonBodyParser.toJson(body));
    }

	@Override
	public void setBody(InputStream rawBody) {
		requireNonNull(rawBody);
		this.body = new InputStreamRequestBody("application/octet-stream", rawBody);
	}

	@Override
	public String getSignedUrl() {
		// Reflects every parameter set so far, including signing query parameters when built for a
		// signed URL.
		return urlBuilder.build().toString();
	}

	Request getRequest(UUID requestId) {
		Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        // This tag is what cancel in the client matches against to find the call.
        builder.tag(requestId);

        // add all the headers
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
    		for (String value : entry.getValue()) {
    			builder.addHeader(entry.getKey(), value);
    		}
    	}


		switch (method) {
		  case GET:
			  builder = builder.get();
			  break;

		  case POST:
			  // POST without a body still sends an empty JSON body; PUT and PATCH instead throw a
			  // NullPointerException.
			  RequestBody postBody = body != null ? body : RequestBody.create(MediaType.parse("application/json"), "");
			  builder = builder.post(postBody);
			  break;

		  case PUT:
		  	  requireNonNull(body, "A body hasn't been set, but " + method + " requires one");
			  builder = builder.put(body);
			  break;

		  case DELETE:
			  builder = builder.delete();
			  break;

		  case HEAD:
			  builder = builder.head();
			  break;

		  case PATCH:
			  requireNonNull(body, "A body hasn't been set, but " + method + " requires one");
			  builder = builder.patch(body);
			  break;

		  case OPTIONS:
			  throw new RuntimeException("OPTIONS HTTP method not supported yet");

		  default:
			  break;
		}

        // header replaces, so this User-Agent wins over any User-Agent set through
        // setHeaderParameter.
        return builder.header("User-Agent", userAgent).build();
	}

    private <T> T requireNonNull(T in) {
        return requireNonNull(in, "Null not allowed");
    }

    private <T> T requireNonNull(T in, String message) {
        if (in == null) throw new NullPointerException(message);
        return in;
    }

	/**
	 * Pairs a placeholder name, braces stripped, with its path segment index.
	 */
	private static class SegmentId {
		private final String id;
		private final int index;

		private SegmentId(String id, int index) {
			this.id = id;
			this.index = index;
		}

		public String getId() {
			return id;
		}

		public int getIndex() {
			return index;
		}
	}

	private static String toString(Object object) {
        return object.toString();
    }
}
