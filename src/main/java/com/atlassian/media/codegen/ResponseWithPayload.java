package com.atlassian.media.codegen;

/**
 * A response whose JSON body is read into the declared return type of getPayload().
 */
public interface ResponseWithPayload<T> extends CodegenResponse {
	T getPayload();

	void setPayload(T payload);
}
