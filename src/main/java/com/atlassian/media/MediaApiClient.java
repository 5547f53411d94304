/*
 * Sends media API calls through one shared CodegenClient, with one method per endpoint, and
 * returns the typed response the client produces. The three inner module classes are non-static,
 * so every module method uses the outer instance's client and the issuer name constants. Each
 * method follows the same steps in order. It creates the HTTP request from a method, a path
 * template and the request's authorization provider. It then sets path, header and query
 * parameters, sets the body where the endpoint has one, and passes the request to call with the
 * request identifier and the expected response class.
 */
package com.atlassian.media;

import com.atlassian.media.codegen.ClientHttpMethod;
import com.atlassian.media.codegen.ClientHttpRequest;
import com.atlassian.media.codegen.CodegenClient;
import com.atlassian.media.request.CreateChunkProbeRequest;
import com.atlassian.media.request.CreateFileUploadRequest;
import com.atlassian.media.request.CreateUploadRequest;
import com.atlassian.media.request.UpdateChunkRequest;
import com.atlassian.media.request.UpdateUploadChunksRequest;
import com.atlassian.media.response.CreateChunkProbeResponse;
import com.atlassian.media.response.CreateFileUploadResponse;
import com.atlassian.media.response.CreateUploadResponse;
import com.atlassian.media.response.UpdateChunkResponse;
import com.atlassian.media.response.UpdateUploadChunksResponse;

/**
 * Maps the media API requests onto HTTP calls of the given client, grouped by resource.
 * Every call is synchronous; an HTTP error is reported in the response outcome.
 */
public class MediaApiClient {
    /**
     * Every endpoint method sends the issuer twice: getXIssuer goes out as this header and
     * getIssuer as the query parameter named below, each read through its own getter.
     */
    private static final String ISSUER_HEADER = "X-Issuer";
    private static final String ISSUER_QUERY = "issuer";

    /**
     * Held with the exact type ClientHttpRequest, so the request that createRequest returns can be
     * handed straight back to call.
     */
    private final CodegenClient<ClientHttpRequest> client;
    /**
     * Each module is created once along with the client, so repeated getter calls return the same
     * module object.
     */
    private final ChunksModule chunksModule = new ChunksModule();
    private final UploadsModule uploadsModule = new UploadsModule();
    private final FilesModule filesModule = new FilesModule();

    /**
     * Generics are erased at runtime, so this cast checks nothing; it only lets the wildcard-typed
     * client be stored in the exactly typed field.
     */
    @SuppressWarnings("unchecked")
    public MediaApiClient(CodegenClient<? extends ClientHttpRequest> client) {
        // The client only ever receives requests it created itself.
        this.client = (CodegenClient<ClientHttpRequest>) client;
    }

    public ChunksModule getChunksModule() {
        return chunksModule;
    }

    public UploadsModule getUploadsModule() {
        return uploadsModule;
    }

    public FilesModule getFilesModule() {
        return filesModule;
    }

    /**
     * Chunk endpoints; both methods send the request payload as the body.
     */
    public class ChunksModule {
        public CreateChunkProbeResponse createChunkProbe(CreateChunkProbeRequest request) {
            // A fixed path with no placeholders, so only the header, the query and the body are
            // filled in.
            ClientHttpRequest http = client.createRequest(ClientHttpMethod.POST, "/chunk/probe", request.getAuthorizationProvider());
            http.setHeaderParameter(ISSUER_HEADER, request.getXIssuer());
            http.setQueryParameter(ISSUER_QUERY, request.getIssuer());
            http.setBody(request.getPayload());
            return client.call(request.getRequestIdentifier(), http, CreateChunkProbeResponse.class);
        }

        public UpdateChunkResponse updateChunk(UpdateChunkRequest request) {
            // The {etag} slot in the template is filled from the request's etag through the path
            // parameter of the same name below.
            ClientHttpRequest http = client.createRequest(ClientHttpMethod.PUT, "/chunk/{etag}", request.getAuthorizationProvider());
            http.setPathParameter("etag", request.getEtag());
            http.setHeaderParameter(ISSUER_HEADER, request.getXIssuer());
            http.setQueryParameter(ISSUER_QUERY, request.getIssuer());
            http.setBody(request.getPayload());
            return client.call(request.getRequestIdentifier(), http, UpdateChunkResponse.class);
        }
    }

    public class UploadsModule {
        /**
         * Unlike the other four endpoint methods, this one sets no body; everything travels in the
         * header and the query parameters, createUpTo included.
         */
        public CreateUploadResponse createUpload(CreateUploadRequest request) {
            ClientHttpRequest http = client.createRequest(ClientHttpMethod.POST, "/upload", request.getAuthorizationProvider());
            http.setHeaderParameter(ISSUER_HEADER, request.getXIssuer());
            http.setQueryParameter("createUpTo", request.getCreateUpTo());
            http.setQueryParameter(ISSUER_QUERY, request.getIssuer());
            return client.call(request.getRequestIdentifier(), http, CreateUploadResponse.class);
        }

        public UpdateUploadChunksResponse updateUploadChunks(UpdateUploadChunksRequest request) {
            // The {uploadId} slot is filled from the request's upload ID through the path
            // parameter of the same name below.
            ClientHttpRequest http = client.createRequest(ClientHttpMethod.PUT, "/upload/{uploadId}/chunks", request.getAuthorizationProvider());
            http.setPathParameter("uploadId", request.getUploadId());
            http.setHeaderParameter(ISSUER_HEADER, request.getXIssuer());
            http.setQueryParameter(ISSUER_QUERY, request.getIssuer());
            http.setBody(request.getPayload());
            return client.call(request.getRequestIdentifier(), http, UpdateUploadChunksResponse.class);
        }
    }

    public class FilesModule {
        /**
         * Sets six query parameters, the issuer among them, in addition to the header and the
         * body.
         */
        public CreateFileUploadResponse createFileUpload(CreateFileUploadRequest request) {
            ClientHttpRequest http = client.createRequest(ClientHttpMethod.POST, "/file/upload", request.getAuthorizationProvider());
            http.setHeaderParameter(ISSUER_HEADER, request.getXIssuer());
            http.setQueryParameter("skipConversions", request.getSkipConversions());
            http.setQueryParameter("expireAfter", request.getExpireAfter());
            http.setQueryParameter(ISSUER_QUERY, request.getIssuer());
            http.setQueryParameter("collection", request.getCollection());
            http.setQueryParameter("occurrenceKey", request.getOccurrenceKey());
            http.setQueryParameter("replaceFileId", request.getReplaceFileId());
            http.setBody(request.getPayload());
            return client.call(request.getRequestIdentifier(), http, CreateFileUploadResponse.class);
        }
    }
}
