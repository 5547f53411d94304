/*
 * Holds a response body whose single data field wraps a list of string chunks with an optional
 * hash and size. Each set and with pair writes the same field, and the with form returns this so
 * calls can be chained on one instance.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;

import javax.annotation.Nullable;

public class GetChunkListModel {
	/**
	 * Starts null. The non-null check runs only in setData and withData, so getData returns null
	 * on an instance that was never given data.
	 */
	private DataModel data;

	public DataModel getData() {
		return this.data;
	}

	public void setData(DataModel data) {
		CodegenUtils.requireNonNull(data, "'data' must not be null!");
		this.data = data;
	}

	public GetChunkListModel withData(DataModel data) {
		CodegenUtils.requireNonNull(data, "'data' must not be null!");
		this.data = data;
		return this;
	}

	public static class DataModel {
		private List<String> chunks;
		@Nullable
		private String hash;
		@Nullable
		private Long size;

		public List<String> getChunks() {
			return this.chunks;
		}

		public void setChunks(List<String> chunks) {
			CodegenUtils.requireNonNull(chunks, "'chunks' must not be null!");
			this.chunks = chunks;
		}

		public DataModel withChunks(List<String> chunks) {
			CodegenUtils.requireNonNull(chunks, "'chunks' must not be null!");
			this.chunks = chunks;
			return this;
		}

		@Nullable
		public String getHash() {
			return this.hash;
		}

		public void setHash(@Nullable String hash) {
			this.hash = hash;
		}

		public DataModel withHash(@Nullable String hash) {
			this.hash = hash;
			return this;
		}

		@Nullable
		public Long getSize() {
			return this.size;
		}

		public void setSize(@Nullable Long size) {
			this.size = size;
		}

		public DataModel withSize(@Nullable Long size) {
			this.size = size;
			return this;
		}
	}
}
