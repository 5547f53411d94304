/*
 * Strategy that turns a raw network response into a typed Volley success or error result.
 */
package com.brinolix.opsgenie.action.request.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public interface IResponseParser<T> {
    public Response<T> parseNetworkResponse(NetworkResponse response);

}
