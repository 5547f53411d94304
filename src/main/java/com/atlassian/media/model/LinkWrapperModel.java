/*
 * Wraps a single optional LinkModel under a data field; both the setter and the with-method accept
 * null.
 */
package com.atlassian.media.model;

import javax.annotation.Nullable;

public class LinkWrapperModel {
	@Nullable
	private LinkModel data;

	@Nullable
	public LinkModel getData() {
		return this.data;
	}

	public void setData(@Nullable LinkModel data) {
		this.data = data;
	}

	public LinkWrapperModel withData(@Nullable LinkModel data) {
		this.data = data;
		return this;
	}
}
