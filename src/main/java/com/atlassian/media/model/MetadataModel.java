/*
 * Describes link metadata: three required strings (type, url, title), optional description, site
 * and date, and two optional nested groups, an author and a set of resources. Required fields go
 * through CodegenUtils.requireNonNull in both their setter and with-method before assignment,
 * while optional ones are assigned directly. ResourcesModel groups references to
 * PreviewLinkResourceModel and PreviewLinkSmartCardModel objects. Each with-method changes the
 * current instance and returns it, so a metadata tree is built by chaining calls.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class MetadataModel {
	/**
	 * type, url and title start null. The checks act only on set and with calls, so a new instance
	 * reports null for each of them until it is assigned.
	 */
	private String type;
	private String url;
	private String title;
	@Nullable
	private String description;
	@Nullable
	private String site;
	/**
	 * Boxed Long, so an unset date is null rather than 0.
	 */
	@Nullable
	private Long date;
	@Nullable
	private AuthorModel author;
	@Nullable
	private ResourcesModel resources;

	public String getType() {
		return this.type;
	}

	/**
	 * setType and withType apply the same check, so neither entry point skips the rule for type.
	 */
	public void setType(String type) {
		CodegenUtils.requireNonNull(type, "'type' must not be null!");
		this.type = type;
	}

	public MetadataModel withType(String type) {
		CodegenUtils.requireNonNull(type, "'type' must not be null!");
		this.type = type;
		return this;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		CodegenUtils.requireNonNull(url, "'url' must not be null!");
		this.url = url;
	}

	public MetadataModel withUrl(String url) {
		CodegenUtils.requireNonNull(url, "'url' must not be null!");
		this.url = url;
		return this;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		CodegenUtils.requireNonNull(title, "'title' must not be null!");
		this.title = title;
	}

	public MetadataModel withTitle(String title) {
		CodegenUtils.requireNonNull(title, "'title' must not be null!");
		this.title = title;
		return this;
	}

	@Nullable
	public String getDescription() {
		return this.description;
	}

	public void setDescription(@Nullable String description) {
		this.description = description;
	}

	public MetadataModel withDescription(@Nullable String description) {
		this.description = description;
		return this;
	}

	@Nullable
	public String getSite() {
		return this.site;
	}

	public void setSite(@Nullable String site) {
		this.site = site;
	}

	public MetadataModel withSite(@Nullable String site) {
		this.site = site;
		return this;
	}

	@Nullable
	public Long getDate() {
		return this.date;
	}

	public void setDate(@Nullable Long date) {
		this.date = date;
	}

	public MetadataModel withDate(@Nullable Long date) {
		this.date = date;
		return this;
	}

	@Nullable
	public AuthorModel getAuthor() {
		return this.author;
	}

	public void setAuthor(@Nullable AuthorModel author) {
		this.author = author;
	}

	/**
	 * Passing null removes any author set earlier.
	 */
	public MetadataModel withAuthor(@Nullable AuthorModel author) {
		this.author = author;
		return this;
	}

	@Nullable
	public ResourcesModel getResources() {
		return this.resources;
	}

	public void setResources(@Nullable ResourcesModel resources) {
		this.resources = resources;
	}

	/**
	 * Passing null removes any resources attached earlier.
	 */
	public MetadataModel withResources(@Nullable ResourcesModel resources) {
		this.resources = resources;
		return this;
	}

	/**
	 * Author of the linked content, separate from the AuthorModel inside the content entries of
	 * GetCollectionItemsResponseModel; both its name and url may be null.
	 */
	public static class AuthorModel {
		@Nullable
		private String name;
		@Nullable
		private String url;

		@Nullable
		public String getName() {
			return this.name;
		}

		public void setName(@Nullable String name) {
			this.name = name;
		}

		public AuthorModel withName(@Nullable String name) {
			this.name = name;
			return this;
		}

		@Nullable
		public String getUrl() {
			return this.url;
		}

		public void setUrl(@Nullable String url) {
			this.url = url;
		}

		public AuthorModel withUrl(@Nullable String url) {
			this.url = url;
			return this;
		}
	}

	/**
	 * Six slots share the PreviewLinkResourceModel type, so one resource object may be placed in
	 * several slots; only smartCard uses PreviewLinkSmartCardModel.
	 */
	public static class ResourcesModel {
		@Nullable
		private PreviewLinkResourceModel icon;
		@Nullable
		private PreviewLinkResourceModel thumbnail;
		@Nullable
		private PreviewLinkResourceModel image;
		@Nullable
		private PreviewLinkResourceModel file;
		@Nullable
		private PreviewLinkResourceModel player;
		@Nullable
		private PreviewLinkResourceModel app;
		/**
		 * The only slot of a different type; every slot, including this one, may be null.
		 */
		@Nullable
		private PreviewLinkSmartCardModel smartCard;

		/**
		 * Returns the stored reference, so changes made to the returned resource are visible
		 * through this model.
		 */
		@Nullable
		public PreviewLinkResourceModel getIcon() {
			return this.icon;
		}

		public void setIcon(@Nullable PreviewLinkResourceModel icon) {
			this.icon = icon;
		}

		public ResourcesModel withIcon(@Nullable PreviewLinkResourceModel icon) {
			this.icon = icon;
			return this;
		}

		@Nullable
		public PreviewLinkResourceModel getThumbnail() {
			return this.thumbnail;
		}

		public void setThumbnail(@Nullable PreviewLinkResourceModel thumbnail) {
			this.thumbnail = thumbnail;
		}

		public ResourcesModel withThumbnail(@Nullable PreviewLinkResourceModel thumbnail) {
			this.thumbnail = thumbnail;
			return this;
		}

		@Nullable
		public PreviewLinkResourceModel getImage() {
			return this.image;
		}

		public void setImage(@Nullable PreviewLinkResourceModel image) {
			this.image = image;
		}

		public ResourcesModel withImage(@Nullable PreviewLinkResourceModel image) {
			this.image = image;
			return this;
		}

		@Nullable
		public PreviewLinkResourceModel getFile() {
			return this.file;
		}

		public void setFile(@Nullable PreviewLinkResourceModel file) {
			this.file = file;
		}

		public ResourcesModel withFile(@Nullable PreviewLinkResourceModel file) {
			this.file = file;
			return this;
		}

		@Nullable
		public PreviewLinkResourceModel getPlayer() {
			return this.player;
		}

		public void setPlayer(@Nullable PreviewLinkResourceModel player) {
			this.player = player;
		}

		public ResourcesModel withPlayer(@Nullable PreviewLinkResourceModel player) {
			this.player = player;
			return this;
		}

		@Nullable
		public PreviewLinkResourceModel getApp() {
			return this.app;
		}

		public void setApp(@Nullable PreviewLinkResourceModel app) {
			this.app = app;
		}

		public ResourcesModel withApp(@Nullable PreviewLinkResourceModel app) {
			this.app = app;
			return this;
		}

		@Nullable
		public PreviewLinkSmartCardModel getSmartCard() {
			return this.smartCard;
		}

		public void setSmartCard(@Nullable PreviewLinkSmartCardModel smartCard) {
			this.smartCard = smartCard;
		}

		/**
		 * Like the other with-methods here, returns the same ResourcesModel so that several slots
		 * can be set in one chain.
		 */
		public ResourcesModel withSmartCard(@Nullable PreviewLinkSmartCardModel smartCard) {
			this.smartCard = smartCard;
			return this;
		}
	}
}
