/*
 * Models a collection-items response as nested mutable beans: the outer object holds one
 * DataModel, which holds a list of ContentModel entries and a string key, and each entry may carry
 * an AuthorModel. Fields declared without @Nullable go through CodegenUtils.requireNonNull in
 * their setters and with-methods before assignment, while @Nullable fields are assigned directly.
 * The with-methods change and return the same instance, so a whole tree can be built in one
 * chained expression.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class GetCollectionItemsResponseModel {
	/**
	 * Left null until setData or withData is called; no constructor assigns it, so the non-null
	 * check does not cover a freshly created object.
	 */
	private DataModel data;

	public DataModel getData() {
		return this.data;
	}

	public void setData(DataModel data) {
		CodegenUtils.requireNonNull(data, "'data' must not be null!");
		this.data = data;
	}

	public GetCollectionItemsResponseModel withData(DataModel data) {
		CodegenUtils.requireNonNull(data, "'data' must not be null!");
		this.data = data;
		return this;
	}

	public static class DataModel {
		/**
		 * Stored by reference as passed, so later changes the caller makes to the list are seen
		 * through getContents.
		 */
		private List<ContentModel> contents;
		private String nextInclusiveStartKey;

		public String getNextInclusiveStartKey() {
			return this.nextInclusiveStartKey;
		}

		public void setNextInclusiveStartKey(String nextInclusiveStartKey) {
			// withNextInclusiveStartKey repeats the same check, so both entry points apply one
			// rule for this field.
			CodegenUtils.requireNonNull(nextInclusiveStartKey,
					"'nextInclusiveStartKey' must not be null!");
			this.nextInclusiveStartKey = nextInclusiveStartKey;
		}

		public DataModel withNextInclusiveStartKey(String nextInclusiveStartKey) {
			CodegenUtils.requireNonNull(nextInclusiveStartKey,
					"'nextInclusiveStartKey' must not be null!");
			this.nextInclusiveStartKey = nextInclusiveStartKey;
			return this;
		}

		public List<ContentModel> getContents() {
			return this.contents;
		}

		public void setContents(List<ContentModel> contents) {
			CodegenUtils.requireNonNull(contents, "'contents' must not be null!");
			this.contents = contents;
		}

		public DataModel withContents(List<ContentModel> contents) {
			CodegenUtils.requireNonNull(contents, "'contents' must not be null!");
			this.contents = contents;
			return this;
		}

		/**
		 * One entry of the contents list. type, id, occurrenceKey and details go through the
		 * non-null check in their setters, while author, sourceCollection and insertedAt may be
		 * null.
		 */
		public static class ContentModel {
			private String type;
			@Nullable
			private AuthorModel author;
			@Nullable
			private String sourceCollection;
			private UUID id;
			/**
			 * Free-form details keyed by string with values of any type. The map is held by
			 * reference, so code that reads it must cast each value itself.
			 */
			private Map<String, Object> details;
			private String occurrenceKey;
			@Nullable
			private Long insertedAt;

			public String getType() {
				return this.type;
			}

			public void setType(String type) {
				CodegenUtils.requireNonNull(type, "'type' must not be null!");
				this.type = type;
			}

			public ContentModel withType(String type) {
				CodegenUtils.requireNonNull(type, "'type' must not be null!");
				this.type = type;
				return this;
			}

			/**
			 * Typed as UUID rather than String, so a textual id has to be parsed into a UUID
			 * before it can be stored here.
			 */
			public UUID getId() {
				return this.id;
			}

			public void setId(UUID id) {
				CodegenUtils.requireNonNull(id, "'id' must not be null!");
				this.id = id;
			}

			public ContentModel withId(UUID id) {
				CodegenUtils.requireNonNull(id, "'id' must not be null!");
				this.id = id;
				return this;
			}

			public String getOccurrenceKey() {
				return this.occurrenceKey;
			}

			public void setOccurrenceKey(String occurrenceKey) {
				CodegenUtils.requireNonNull(occurrenceKey, "'occurrenceKey' must not be null!");
				this.occurrenceKey = occurrenceKey;
			}

			public ContentModel withOccurrenceKey(String occurrenceKey) {
				CodegenUtils.requireNonNull(occurrenceKey, "'occurrenceKey' must not be null!");
				this.occurrenceKey = occurrenceKey;
				return this;
			}

			@Nullable
			public Long getInsertedAt() {
				return this.insertedAt;
			}

			public void setInsertedAt(@Nullable Long insertedAt) {
				this.insertedAt = insertedAt;
			}

			public ContentModel withInsertedAt(@Nullable Long insertedAt) {
				this.insertedAt = insertedAt;
				return this;
			}

			@Nullable
			public String getSourceCollection() {
				return this.sourceCollection;
			}

			public void setSourceCollection(@Nullable String sourceCollection) {
				this.sourceCollection = sourceCollection;
			}

			public ContentModel withSourceCollection(@Nullable String sourceCollection) {
				this.sourceCollection = sourceCollection;
				return this;
			}

			public Map<String, Object> getDetails() {
				return this.details;
			}

			public void setDetails(Map<String, Object> details) {
				CodegenUtils.requireNonNull(details, "'details' must not be null!");
				this.details = details;
			}

			public ContentModel withDetails(Map<String, Object> details) {
				CodegenUtils.requireNonNull(details, "'details' must not be null!");
				this.details = details;
				return this;
			}

			@Nullable
			public AuthorModel getAuthor() {
				return this.author;
			}

			public void setAuthor(@Nullable AuthorModel author) {
				this.author = author;
			}

			public ContentModel withAuthor(@Nullable AuthorModel author) {
				this.author = author;
				return this;
			}

			/**
			 * Author data nested in a content entry. All four fields are optional, so any of them
			 * may be null and none of the setters checks its argument.
			 */
			public static class AuthorModel {
				@Nullable
				private String id;
				@Nullable
				private String userName;
				@Nullable
				private String displayName;
				/**
				 * Boxed Boolean, so getActive can return null; unboxing it into a boolean without
				 * a check would throw NullPointerException.
				 */
				@Nullable
				private Boolean active;

				@Nullable
				public String getId() {
					return this.id;
				}

				public void setId(@Nullable String id) {
					this.id = id;
				}

				public AuthorModel withId(@Nullable String id) {
					this.id = id;
					return this;
				}

				@Nullable
				public String getUserName() {
					return this.userName;
				}

				public void setUserName(@Nullable String userName) {
					this.userName = userName;
				}

				public AuthorModel withUserName(@Nullable String userName) {
					this.userName = userName;
					return this;
				}

				@Nullable
				public String getDisplayName() {
					return this.displayName;
				}

				public void setDisplayName(@Nullable String displayName) {
					this.displayName = displayName;
				}

				public AuthorModel withDisplayName(@Nullable String displayName) {
					this.displayName = displayName;
					return this;
				}

				@Nullable
				public Boolean getActive() {
					return this.active;
				}

				public void setActive(@Nullable Boolean active) {
					this.active = active;
				}

				public AuthorModel withActive(@Nullable Boolean active) {
					this.active = active;
					return this;
				}
			}
		}
	}
}
