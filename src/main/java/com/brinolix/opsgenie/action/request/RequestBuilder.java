/*
 * Fluent builder that collects the settings for one HTTP call and then turns them into an
 * OpsGenieRequest. The URL, parameters, optional JSON body, method, priority, result listener,
 * parser and caller context can be set in any order, and each setter returns the builder.
 * doRequest adds the action source to the URL, copies the settings onto the new request, and hands
 * it to the RequestHandler singleton for dispatch. S is the response type made by the parser, and
 * T is the context object passed back to the listener.
 */
package com.brinolix.opsgenie.action.request;

import com.android.volley.Request;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.GsonResponseParser;
import com.brinolix.opsgenie.action.request.volley.IResponseParser;
import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;

import java.util.Map;

public class RequestBuilder<T, S> {

    private static final String TAG = RequestBuilder.class.getSimpleName();
    protected String url = "";
    protected boolean highPriority = false;
    protected Map<String, String> params = null;
    /**
     * Defaults to POST unless withMethod gives another Volley method constant.
     */
    protected int method = Request.Method.POST;
    protected IResultListener<T, S> listener;
    protected T requestedWith;
    protected IResponseParser<S> responseParser;
    /**
     * When this is non-null it replaces the form parameters as the request body and makes the
     * content type JSON; see OpsGenieRequest.getBody.
     */
    private String jsonBody = null;
    protected String actionSource;

    /**
     * This constructor leaves responseParser null, so withResponseParser must be called before
     * doRequest, because OpsGenieRequest.parseNetworkResponse calls the parser directly.
     */
    public RequestBuilder() {
    }

    /**
     * Sets up Gson parsing into classType, so the builder is ready to use without an explicit
     * parser.
     */
    public RequestBuilder(Class<S> classType) {
        withResponseParser(new GsonResponseParser<S>(classType));
    }

    public RequestBuilder<T, S> withResponseParser(IResponseParser<S> responseParser){
        this.responseParser = responseParser;
        return this;
    }

    public RequestBuilder<T, S> withActionSource(final String actionSource) {
        this.actionSource = actionSource;
        return this;
    }

    public RequestBuilder<T, S> withHighPriority(final boolean highPriority) {
        this.highPriority = highPriority;
        return this;
    }

    public RequestBuilder<T, S> withUrl(final String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T, S> withListener(final IResultListener<T, S> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder<T, S> requestedWith(final T requestedWith) {
        this.requestedWith = requestedWith;
        return this;
    }

    public RequestBuilder<T, S> withParams(final Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder<T, S> withJsonBody(final String jsonBody){
        this.jsonBody = jsonBody;
        return this;
    }

    public RequestBuilder<T, S> withMethod(final int method){
        this.method = method;
        return this;
    }

    /**
     * Final, and can be called more than once; each call builds and sends a new request from the
     * current field values.
     */
    public final void doRequest() {

        // The URL sent is whatever ParameterHelper.addActionSourceParameter returns for url and
        // actionSource, not the raw url field.
        final OpsGenieRequest<T, S> opsGenieRequest = new OpsGenieRequest<T, S>(method, ParameterHelper.addActionSourceParameter(url, actionSource), requestedWith, listener, responseParser);
        opsGenieRequest.setParams(params);
        opsGenieRequest.setJsonBody(jsonBody);
        if (highPriority) {
            opsGenieRequest.setHighPriority();
        }
        // Dispatching through RequestHandler.getInstance() lets a handler installed with
        // setRequestHandler intercept or replace the actual sending.
        RequestHandler.getInstance().doRequest(opsGenieRequest);
    }
}
