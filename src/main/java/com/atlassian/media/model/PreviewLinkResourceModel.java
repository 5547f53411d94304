/*
 * Holds the description of one resource for a link preview: a required url and type plus optional
 * width, height, width limits, length, html and aspect ratio. Each property has a getter, a setter
 * and a with-method. The with-methods assign to this same instance and return it, so calls chain,
 * e.g. new PreviewLinkResourceModel().withUrl(u).withType(t).withWidth(640). Only url and type are
 * passed through CodegenUtils.requireNonNull; the other setters store whatever they are given,
 * including null.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import javax.annotation.Nullable;

public class PreviewLinkResourceModel {

    /**
     * Starts as null because no constructor sets it, so getUrl returns null until setUrl or
     * withUrl has run; the same holds for type.
     */
    private String url;

    private String type;

    /**
     * The boxed type lets null mean the width was not given, which is distinct from a width of 0;
     * the getter returns null while it is unset.
     */
    @Nullable
    private Integer width;

    @Nullable
    private Integer height;

    /**
     * Exposed through getMaxWidth, setMaxWidth and withMaxWidth; the fields max_width, min_width
     * and aspect_ratio differ from their camel-case accessor names, so renaming a field does not
     * rename its accessors.
     */
    @Nullable
    private Integer max_width;

    @Nullable
    private Integer min_width;

    /**
     * Long rather than Integer, so lengths above Integer.MAX_VALUE (2147483647) still fit.
     */
    @Nullable
    private Long length;

    @Nullable
    private String html;

    @Nullable
    private Float aspect_ratio;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String value) {
        CodegenUtils.requireNonNull(value, "'url' must not be null!");
        this.url = value;
    }

    /**
     * Runs the same check as setUrl, then returns this rather than a copy, so a chain of
     * with-calls edits one object.
     */
    public PreviewLinkResourceModel withUrl(final String value) {
        CodegenUtils.requireNonNull(value, "'url' must not be null!");
        this.url = value;
        return this;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String value) {
        CodegenUtils.requireNonNull(value, "'type' must not be null!");
        this.type = value;
    }

    public PreviewLinkResourceModel withType(final String value) {
        CodegenUtils.requireNonNull(value, "'type' must not be null!");
        this.type = value;
        return this;
    }

    @Nullable
    public Integer getWidth() {
        return this.width;
    }

    /**
     * No check here: passing null clears a width set earlier.
     */
    public void setWidth(@Nullable final Integer value) {
        this.width = value;
    }

    public PreviewLinkResourceModel withWidth(@Nullable final Integer value) {
        this.width = value;
        return this;
    }

    @Nullable
    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(@Nullable final Integer value) {
        this.height = value;
    }

    public PreviewLinkResourceModel withHeight(@Nullable final Integer value) {
        this.height = value;
        return this;
    }

    @Nullable
    public Integer getMaxWidth() {
        return this.max_width;
    }

    public void setMaxWidth(@Nullable final Integer value) {
        this.max_width = value;
    }

    public PreviewLinkResourceModel withMaxWidth(@Nullable final Integer value) {
        this.max_width = value;
        return this;
    }

    @Nullable
    public Integer getMinWidth() {
        return this.min_width;
    }

    public void setMinWidth(@Nullable final Integer value) {
        this.min_width = value;
    }

    public PreviewLinkResourceModel withMinWidth(@Nullable final Integer value) {
        this.min_width = value;
        return this;
    }

    @Nullable
    public Long getLength() {
        return this.length;
    }

    public void setLength(@Nullable final Long value) {
        this.length = value;
    }

    public PreviewLinkResourceModel withLength(@Nullable final Long value) {
        this.length = value;
        return this;
    }

    @Nullable
    public String getHtml() {
        return this.html;
    }

    public void setHtml(@Nullable final String value) {
        this.html = value;
    }

    public PreviewLinkResourceModel withHtml(@Nullable final String value) {
        this.html = value;
        return this;
    }

    @Nullable
    public Float getAspectRatio() {
        return this.aspect_ratio;
    }

    public void setAspectRatio(@Nullable final Float value) {
        this.aspect_ratio = value;
    }

    public PreviewLinkResourceModel withAspectRatio(@Nullable final Float value) {
        this.aspect_ratio = value;
        return this;
    }

}
