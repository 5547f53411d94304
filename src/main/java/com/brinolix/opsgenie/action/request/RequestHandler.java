/*
 * Replaceable singleton that every built request passes through before it reaches the Volley
 * queue. The default implementation just calls the request's own doRequest; a subclass can be
 * installed with setRequestHandler to change dispatch.
 */
package com.brinolix.opsgenie.action.request;

import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;

public class RequestHandler {

    /**
     * Created eagerly; setRequestHandler can swap it out, and destroyInstance can null it.
     */
    protected static RequestHandler requestHandler = new RequestHandler();

    public static void setRequestHandler(RequestHandler requestHandler) {
        RequestHandler.requestHandler = requestHandler;
    }

    public static synchronized RequestHandler getInstance() {
        // Recreates a default handler lazily after destroyInstance has cleared the field.
        if (requestHandler == null) {
            requestHandler = new RequestHandler();
        }
        return requestHandler;
    }
    public static void destroyInstance() {
        requestHandler = null;
    }

    public void doRequest(final OpsGenieRequest opsGenieRequest) {
        opsGenieRequest.doRequest();
    }


    /**
     * Protected, so only subclasses and this package can create handlers outside the singleton.
     */
    protected RequestHandler() {

    }
}
