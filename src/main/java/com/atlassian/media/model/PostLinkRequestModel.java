/*
 * A single-link request that pairs a required url, checked by CodegenUtils.requireNonNull in its
 * setter and with-method, with an optional MetadataModel. The with-methods return this for
 * chaining.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class PostLinkRequestModel {
	/**
	 * Starts null until setUrl or withUrl is called.
	 */
	private String url;
	@Nullable
	private MetadataModel metadata;

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		CodegenUtils.requireNonNull(url, "'url' must not be null!");
		this.url = url;
	}

	public PostLinkRequestModel withUrl(String url) {
		CodegenUtils.requireNonNull(url, "'url' must not be null!");
		this.url = url;
		return this;
	}

	@Nullable
	public MetadataModel getMetadata() {
		return this.metadata;
	}

	public void setMetadata(@Nullable MetadataModel metadata) {
		this.metadata = metadata;
	}

	public PostLinkRequestModel withMetadata(@Nullable MetadataModel metadata) {
		this.metadata = metadata;
		return this;
	}
}
