/*
 * Parser that returns the response body as a plain string, decoded with the charset named in the
 * response headers.
 */
package com.brinolix.opsgenie.action.request.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringResponseParser implements IResponseParser<String> {
    private static final String TAG = "StringRequest";

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> toBeReturned;
        try {

            // No JSON parsing happens here despite the variable name; the decoded text is returned
            // as is.
            final String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            toBeReturned = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset becomes a ParseError, which OpsGenieRequest maps to its
            // parse-error message.
            toBeReturned = Response.error(new ParseError(new Exception("parseNetworkResponse Invalid Encoding response" + response)));
        }
        return toBeReturned;
    }
}
