/*
 * Generic Gson envelope whose data field holds the typed response payload.
 */
package com.atlassian.mobilekit.module.directory.gql;

public class Response<T> {

    private T data;

    public T getData() {
        return data;
    }

}
