/*
 * Holds a lozenge's display settings: required text, plus an optional bold flag and an appearance
 * string that both accept null. The setters and chaining with-methods write to the same fields.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class PreviewLinkLozengeModel {
	private String text;
	/**
	 * Boxed Boolean, so it has three states: true, false, and null for unset. Unboxing a null
	 * value would throw NullPointerException.
	 */
	@Nullable
	private Boolean bold;
	@Nullable
	private String appearance;

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		CodegenUtils.requireNonNull(text, "'text' must not be null!");
		this.text = text;
	}

	public PreviewLinkLozengeModel withText(String text) {
		CodegenUtils.requireNonNull(text, "'text' must not be null!");
		this.text = text;
		return this;
	}

	@Nullable
	public Boolean getBold() {
		return this.bold;
	}

	public void setBold(@Nullable Boolean bold) {
		this.bold = bold;
	}

	public PreviewLinkLozengeModel withBold(@Nullable Boolean bold) {
		this.bold = bold;
		return this;
	}

	@Nullable
	public String getAppearance() {
		return this.appearance;
	}

	public void setAppearance(@Nullable String appearance) {
		this.appearance = appearance;
	}

	public PreviewLinkLozengeModel withAppearance(@Nullable String appearance) {
		this.appearance = appearance;
		return this;
	}
}
