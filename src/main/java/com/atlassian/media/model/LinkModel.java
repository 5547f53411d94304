/*
 * A link record in which every field is optional: id, url, creation value, metadata and processing
 * status all accept null, and none of the setters checks its argument. The with-methods assign the
 * field and return this for chained construction.
 */
package com.atlassian.media.model;

import java.util.UUID;

import javax.annotation.Nullable;

public class LinkModel {
	@Nullable
	private UUID id;
	@Nullable
	private String url;
	/**
	 * Boxed Long so that absence is null; callers should check for null before unboxing it.
	 */
	@Nullable
	private Long createdAt;
	/**
	 * Points to a MetadataModel whose type, url and title are checked in that class's setters,
	 * though this field itself may stay null.
	 */
	@Nullable
	private MetadataModel metadata;
	@Nullable
	private String processingStatus;

	@Nullable
	public UUID getId() {
		return this.id;
	}

	public void setId(@Nullable UUID id) {
		this.id = id;
	}

	public LinkModel withId(@Nullable UUID id) {
		this.id = id;
		return this;
	}

	@Nullable
	public String getUrl() {
		return this.url;
	}

	public void setUrl(@Nullable String url) {
		this.url = url;
	}

	public LinkModel withUrl(@Nullable String url) {
		this.url = url;
		return this;
	}

	@Nullable
	public Long getCreatedAt() {
		return this.createdAt;
	}

	public void setCreatedAt(@Nullable Long createdAt) {
		this.createdAt = createdAt;
	}

	public LinkModel withCreatedAt(@Nullable Long createdAt) {
		this.createdAt = createdAt;
		return this;
	}

	@Nullable
	public MetadataModel getMetadata() {
		return this.metadata;
	}

	public void setMetadata(@Nullable MetadataModel metadata) {
		this.metadata = metadata;
	}

	public LinkModel withMetadata(@Nullable MetadataModel metadata) {
		this.metadata = metadata;
		return this;
	}

	@Nullable
	public String getProcessingStatus() {
		return this.processingStatus;
	}

	public void setProcessingStatus(@Nullable String processingStatus) {
		this.processingStatus = processingStatus;
	}

	public LinkModel withProcessingStatus(@Nullable String processingStatus) {
		this.processingStatus = processingStatus;
		return this;
	}
}
