/*
 * Builds a batch link request: a required list of ItemModel entries, each with a required url and
 * an optional occurrence key and metadata. Required fields go through CodegenUtils.requireNonNull
 * before assignment, and the with-methods return this for chaining.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;

import javax.annotation.Nullable;

public class PostLinkBatchRequestModel {
	/**
	 * Only the list reference goes through the check; its elements are stored as given.
	 */
	private List<ItemModel> items;

	public List<ItemModel> getItems() {
		return this.items;
	}

	public void setItems(List<ItemModel> items) {
		CodegenUtils.requireNonNull(items, "'items' must not be null!");
		this.items = items;
	}

	public PostLinkBatchRequestModel withItems(List<ItemModel> items) {
		CodegenUtils.requireNonNull(items, "'items' must not be null!");
		this.items = items;
		return this;
	}

	public static class ItemModel {
		private String url;
		@Nullable
		private String occurrenceKey;
		/**
		 * Reuses MetadataModel, so metadata attached here carries the same checks on type, url and
		 * title as elsewhere.
		 */
		@Nullable
		private MetadataModel metadata;

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			CodegenUtils.requireNonNull(url, "'url' must not be null!");
			this.url = url;
		}

		public ItemModel withUrl(String url) {
			CodegenUtils.requireNonNull(url, "'url' must not be null!");
			this.url = url;
			return this;
		}

		@Nullable
		public String getOccurrenceKey() {
			return this.occurrenceKey;
		}

		public void setOccurrenceKey(@Nullable String occurrenceKey) {
			this.occurrenceKey = occurrenceKey;
		}

		public ItemModel withOccurrenceKey(@Nullable String occurrenceKey) {
			this.occurrenceKey = occurrenceKey;
			return this;
		}

		@Nullable
		public MetadataModel getMetadata() {
			return this.metadata;
		}

		public void setMetadata(@Nullable MetadataModel metadata) {
			this.metadata = metadata;
		}

		public ItemModel withMetadata(@Nullable MetadataModel metadata) {
			this.metadata = metadata;
			return this;
		}
	}
}
