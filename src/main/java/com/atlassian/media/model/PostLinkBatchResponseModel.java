/*
 * Holds a batch link result as an optional list of LinkModel entries. The list itself may be null
 * and is stored by reference.
 */
package com.atlassian.media.model;

import java.util.List;

import javax.annotation.Nullable;

public class PostLinkBatchResponseModel {
	@Nullable
	private List<LinkModel> data;

	@Nullable
	public List<LinkModel> getData() {
		return this.data;
	}

	public void setData(@Nullable List<LinkModel> data) {
		this.data = data;
	}

	public PostLinkBatchResponseModel withData(@Nullable List<LinkModel> data) {
		this.data = data;
		return this;
	}
}
