/*
 * Turns a raw Volley network response into an object of a fixed class using Gson. The body bytes
 * are decoded with the charset named in the response headers and then deserialized into classType.
 * Bad encoding and malformed JSON become a Volley ParseError instead of an exception, and
 * OpsGenieRequest maps that error to its parse-error message.
 */
package com.brinolix.opsgenie.action.request.volley;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class GsonResponseParser<T> implements IResponseParser<T> {
    private static final String TAG = "GsonRequest";
    
    /**
     * A single Gson instance with default settings, shared by every parser instance.
     */
    private static final Gson GSON = new GsonBuilder().create();

    private Class<T> classType;

    public GsonResponseParser(Class<T> classType) {
        this.classType = classType;
    }

    public Class<T> getClassType() {
        return classType;
    }


    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        String json = null;
        Response<T> toBeReturned;
        try {
            // HttpHeaderParser.parseCharset takes the charset from the Content-Type header and
            // falls back to Volley's default when none is given.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Cache metadata is attached as Volley expects, even though OpsGenieRequest turns
            // caching off.
            toBeReturned = Response.success((T) GSON.fromJson(json, classType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            toBeReturned = Response.error(new ParseError(new Exception("parseNetworkResponse Invalid Encoding response" + ":" + json)));
        } catch (JsonSyntaxException e) {
            Log.i(TAG, "invalid json: " + json);
            toBeReturned = Response.error(new ParseError(new Exception("parseNetworkResponse Invalid Json " + " response" + json)));
        }
        return toBeReturned;
    }
}
