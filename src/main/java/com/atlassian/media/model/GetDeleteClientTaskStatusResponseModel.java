/*
 * Holds the status of a delete task for a client: a required client id, a start value and an
 * optional finish value. Each field has a plain setter and a with-method that returns this for
 * chaining.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class GetDeleteClientTaskStatusResponseModel {
	private String clientId;
	/**
	 * Primitive int, so it reads 0 until set and cannot express absence, unlike finishedAt, which
	 * is a nullable Integer.
	 */
	private int startedAt;
	@Nullable
	private Integer finishedAt;

	public String getClientId() {
		return this.clientId;
	}

	public void setClientId(String clientId) {
		CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
		this.clientId = clientId;
	}

	public GetDeleteClientTaskStatusResponseModel withClientId(String clientId) {
		CodegenUtils.requireNonNull(clientId, "'clientId' must not be null!");
		this.clientId = clientId;
		return this;
	}

	public int getStartedAt() {
		return this.startedAt;
	}

	public void setStartedAt(int startedAt) {
		this.startedAt = startedAt;
	}

	public GetDeleteClientTaskStatusResponseModel withStartedAt(int startedAt) {
		this.startedAt = startedAt;
		return this;
	}

	@Nullable
	public Integer getFinishedAt() {
		return this.finishedAt;
	}

	public void setFinishedAt(@Nullable Integer finishedAt) {
		this.finishedAt = finishedAt;
	}

	public GetDeleteClientTaskStatusResponseModel withFinishedAt(@Nullable Integer finishedAt) {
		this.finishedAt = finishedAt;
		return this;
	}
}
