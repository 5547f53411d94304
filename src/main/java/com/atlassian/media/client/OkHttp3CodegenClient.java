/*
 * Runs requests from OkHttp3ClientRequest on one configured OkHttpClient and turns each response
 * into an instance of a caller-given response class. Builder collects the timeout, interceptors
 * and TLS settings, and the private constructor builds the client and parses the base URL once.
 * createRequest and createSignedUrlRequest hand each new request the shared base URL and
 * User-Agent. call executes synchronously, and parseResponse fills outcome, headers and payload by
 * reflection. cancel finds a call through the request id tag set in getRequest.
 */
package com.atlassian.media.client;

import com.atlassian.media.codegen.ClientAuthorization;
import com.atlassian.media.codegen.ClientHttpMethod;
import com.atlassian.media.codegen.ClientResponseStatus;
import com.atlassian.media.codegen.CodegenClient;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.media.codegen.CodegenResponse;
import com.atlassian.media.codegen.ResponseWithBinaryPayload;
import com.atlassian.media.codegen.ResponseWithPayload;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttp3CodegenClient implements CodegenClient<OkHttp3ClientRequest> {
	private final HttpUrl baseUrl;
	private final OkHttpClient client;
	private final String userAgent;

	private OkHttp3CodegenClient(Builder builder) {
		this.userAgent = builder.userAgent;

		OkHttpClient.Builder baseClientBuilder = new OkHttpClient.Builder();
		// One timeout value, in milliseconds, is used for connect, read and write alike.
		baseClientBuilder.connectTimeout(builder.timeout, TimeUnit.MILLISECONDS);
		baseClientBuilder.readTimeout(builder.timeout, TimeUnit.MILLISECONDS);
		baseClientBuilder.writeTimeout(builder.timeout, TimeUnit.MILLISECONDS);

		for (Interceptor interceptor : builder.interceptors) {
			baseClientBuilder.addInterceptor(interceptor);
		}

		for (Interceptor interceptor : builder.networkInterceptors) {
			baseClientBuilder.addNetworkInterceptor(interceptor);
		}

		// The custom socket factory is applied only when both it and the trust manager are given;
		// one alone is ignored.
		if (builder.sslSocketFactory != null && builder.x509TrustManager != null) {
			baseClientBuilder.sslSocketFactory(builder.sslSocketFactory, builder.x509TrustManager);
		}

		this.client = baseClientBuilder.build();
		this.baseUrl = HttpUrl.parse(builder.baseUrl);
	}

	@Override
	public OkHttp3ClientRequest createRequest(ClientHttpMethod method, String endpoint, ClientAuthorization auth) {
		return new OkHttp3ClientRequest(userAgent, method, baseUrl, endpoint, false, auth);
	}

	@Override
	public OkHttp3ClientRequest createSignedUrlRequest(ClientHttpMethod method, String endpoint, ClientAuthorization auth) {
		return new OkHttp3ClientRequest(userAgent, method, baseUrl, endpoint, true, auth);
	}

	@Override
	public <T> T call(UUID requestId, OkHttp3ClientRequest request, Class<T> responseType) {
		Response response = null;

		try {
			// execute blocks until the response arrives; network failures come back wrapped in an
			// unchecked RuntimeException.
			response = client.newCall(request.getRequest(requestId)).execute();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		return parseResponse(response, responseType);
	}

	@Override
	public void cancel(CodegenRequest request) {
		synchronized (client) {
			// Queued and running calls are merged so a call is found in either state; only the
			// first matching call that isn't already canceled is canceled.
			Set<Call> calls = new HashSet<>(client.dispatcher().queuedCalls());
			calls.addAll(client.dispatcher().runningCalls());
			for (Call call : calls) {
				if (call.request().tag().equals(request.getRequestIdentifier()) && !call.isCanceled()) {
					call.cancel();
					break;
				}
			}
		}
	}

	@Override
	public void cancelAll() {
		client.dispatcher().cancelAll();
	}

	private <T> T parseResponse(Response response, Class<T> responseType) {
		Constructor<?>[] constructors = responseType.getConstructors();
		// The response class needs exactly one public constructor, which is invoked with no
		// arguments.
		if (constructors.length != 1) {
			throw new RuntimeException("Response class '" + responseType + "' has more or less than 1 public constructor");
		}

		Constructor<?> publicConstructor = constructors[0];
		Object newInstance;

		try {
			newInstance = publicConstructor.newInstance();

		} catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
			response.close();
			throw new RuntimeException(e);

		}

		if (newInstance instanceof CodegenResponse) {
			CodegenResponse codegenResponse = (CodegenResponse) newInstance;

			// Outcome comes from the numeric status code, and headers are copied as a
			// name-to-values map.
			codegenResponse.setOutcome(ClientResponseStatus.fromStatusCode(response.code()));
			codegenResponse.setHeaders(response.headers().toMultimap());

			InputStream body = response.body().source().inputStream();

			// A binary payload receives the open stream, so closing it is left to whoever reads
			// the payload.
			if (codegenResponse instanceof ResponseWithBinaryPayload) {
				((ResponseWithBinaryPayload) codegenResponse).setPayload(body);
			} else if (codegenResponse instanceof ResponseWithPayload) {
				try {
					Class<?> payloadType;

					try {
						// The payload class is read from the getPayload return type, so JSON is
						// decoded into the concrete type the response class declares.
						payloadType = codegenResponse.getClass().getMethod("getPayload").getReturnType();
					} catch (NoSuchMethodException e) {
						throw new RuntimeException(e);
					}

					((ResponseWithPayload) codegenResponse).setPayload(JsonBodyParser.fromJson(body, payloadType));
				} finally {
					// the payload has been deserialized, so the stream is closed here
					try {
						body.close();
					} catch (IOException ignored) {
						ignored.printStackTrace();
					}
				}
			} else {
				// Without a payload, the response is closed right away since nothing will read the
				// body.
				response.close();
			}
		} else {
			response.close();
		}

		// Unchecked cast; the instance was made from responseType, so it matches T.
		return (T) newInstance;
	}

	public static class Builder {
		/**
		 * Ten seconds, in milliseconds, used unless withTimeout is called.
		 */
		private int timeout = 10000;

		private Iterable<Interceptor> interceptors = Collections.emptyList();
		private Iterable<Interceptor> networkInterceptors = Collections.emptyList();
		private final String userAgent;
		private final String baseUrl;

		private SSLSocketFactory sslSocketFactory;
		private X509TrustManager x509TrustManager;

		public Builder(String apiName, String productName, String productVersion, String baseUrl) {
			// All three names must be non-blank since they go into the User-Agent; the base URL is
			// not checked here.
			if (apiName == null || apiName.trim().isEmpty()) {
				throw new RuntimeException("Empty platform");
			}

			if (productName == null || productName.trim().isEmpty()) {
				throw new RuntimeException("Empty product name");
			}

			if (productVersion == null || productVersion.trim().isEmpty()) {
				throw new RuntimeException("Empty product version");
			}
			
			this.userAgent = "Media API Java Client " + apiName + " (" + productName + "/" + productVersion + ") [okhttp/4.12.0]";
			this.baseUrl = baseUrl;
		}

		public Builder withTimeout(int milliseconds) {
			this.timeout = milliseconds;
			return this;
		}

		public Builder withInterceptors(Iterable<Interceptor> interceptors) {
			this.interceptors = interceptors;
			return this;
		}

		public Builder withNetworkInterceptors(Iterable<Interceptor> interceptors) {
			this.networkInterceptors = interceptors;
			return this;
		}

		/**
		 * Both arguments are stored as given; the client uses them only if neither is null.
		 */
		public Builder withSSLSocketFactory(SSLSocketFactory sslSocketFactory,  X509TrustManager x509TrustManager) {
			this.sslSocketFactory = sslSocketFactory;
			this.x509TrustManager = x509TrustManager;
			return this;
		}

		public OkHttp3CodegenClient build() {
			return new OkHttp3CodegenClient(this);
		}
	}
}
