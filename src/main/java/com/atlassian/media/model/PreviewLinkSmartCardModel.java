/*
 * Describes a smart-card view of a link as a tree of values: a required TitleModel plus an
 * optional background, preview, link, description, list of DetailModel rows and ContextModel.
 * Several nested classes reuse PreviewLinkIconModel, PreviewLinkBadgeModel,
 * PreviewLinkLozengeModel and PreviewLinkUserModel. Every property has a getter, a setter and a
 * with-method that sets the field on this instance and returns it for chaining. Required
 * properties go through CodegenUtils.requireNonNull in both the setter and the with-method.
 * Optional ones accept null, which clears them.
 */
package com.atlassian.media.model;

import com.atlassian.media.codegen.CodegenUtils;

import java.util.List;

import javax.annotation.Nullable;

public class PreviewLinkSmartCardModel {

    /**
     * The only required top-level property, yet it starts null because no constructor sets it, so
     * a new card reports a null title until setTitle or withTitle runs.
     */
    private TitleModel title;

    @Nullable
    private BackgroundModel background;

    @Nullable
    private PreviewModel preview;

    @Nullable
    private LinkModel link;

    @Nullable
    private DescriptionModel description;

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getDetails; null and an empty list are both accepted and stay distinct.
     */
    @Nullable
    private List<DetailModel> details;

    @Nullable
    private ContextModel context;

    public TitleModel getTitle() {
        return this.title;
    }

    /**
     * The check runs before the assignment, so the field is only written after it returns.
     */
    public void setTitle(final TitleModel value) {
        CodegenUtils.requireNonNull(value, "'title' must not be null!");
        this.title = value;
    }

    /**
     * Returns this after the same check as setTitle, so new
     * PreviewLinkSmartCardModel().withTitle(t).withDetails(rows) builds one object in a single
     * expression.
     */
    public PreviewLinkSmartCardModel withTitle(final TitleModel value) {
        CodegenUtils.requireNonNull(value, "'title' must not be null!");
        this.title = value;
        return this;
    }

    @Nullable
    public BackgroundModel getBackground() {
        return this.background;
    }

    public void setBackground(@Nullable final BackgroundModel value) {
        this.background = value;
    }

    public PreviewLinkSmartCardModel withBackground(@Nullable final BackgroundModel value) {
        this.background = value;
        return this;
    }

    @Nullable
    public PreviewModel getPreview() {
        return this.preview;
    }

    public void setPreview(@Nullable final PreviewModel value) {
        this.preview = value;
    }

    public PreviewLinkSmartCardModel withPreview(@Nullable final PreviewModel value) {
        this.preview = value;
        return this;
    }

    @Nullable
    public LinkModel getLink() {
        return this.link;
    }

    public void setLink(@Nullable final LinkModel value) {
        this.link = value;
    }

    public PreviewLinkSmartCardModel withLink(@Nullable final LinkModel value) {
        this.link = value;
        return this;
    }

    @Nullable
    public DescriptionModel getDescription() {
        return this.description;
    }

    public void setDescription(@Nullable final DescriptionModel value) {
        this.description = value;
    }

    public PreviewLinkSmartCardModel withDescription(@Nullable final DescriptionModel value) {
        this.description = value;
        return this;
    }

    @Nullable
    public List<DetailModel> getDetails() {
        return this.details;
    }

    public void setDetails(@Nullable final List<DetailModel> value) {
        this.details = value;
    }

    /**
     * The list's elements are not checked, so a list holding null rows is accepted as is.
     */
    public PreviewLinkSmartCardModel withDetails(@Nullable final List<DetailModel> value) {
        this.details = value;
        return this;
    }

    @Nullable
    public ContextModel getContext() {
        return this.context;
    }

    public void setContext(@Nullable final ContextModel value) {
        this.context = value;
    }

    public PreviewLinkSmartCardModel withContext(@Nullable final ContextModel value) {
        this.context = value;
        return this;
    }

    /**
     * Context line for the card: required text with an optional icon. The text starts null, so an
     * instance built without setText or withText has null text despite the check.
     */
    public static class ContextModel {

        @Nullable
        private PreviewLinkIconModel icon;

        private String text;

        @Nullable
        public PreviewLinkIconModel getIcon() {
            return this.icon;
        }

        public void setIcon(@Nullable final PreviewLinkIconModel value) {
            this.icon = value;
        }

        public ContextModel withIcon(@Nullable final PreviewLinkIconModel value) {
            this.icon = value;
            return this;
        }

        public String getText() {
            return this.text;
        }

        /**
         * setText and withText run the same check; keep the two in step when changing either.
         */
        public void setText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
        }

        public ContextModel withText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
            return this;
        }

    }

    /**
     * One row of the details list. Every property is optional and none are checked, so a row may
     * hold any mix of title, icon, badge, lozenge, users and text, or none at all.
     */
    public static class DetailModel {

        @Nullable
        private String title;

        @Nullable
        private PreviewLinkIconModel icon;

        @Nullable
        private PreviewLinkBadgeModel badge;

        @Nullable
        private PreviewLinkLozengeModel lozenge;

        /**
         * Stored by reference like the top-level details list, so the caller's list and this row
         * share changes.
         */
        @Nullable
        private List<PreviewLinkUserModel> users;

        @Nullable
        private String text;

        @Nullable
        public String getTitle() {
            return this.title;
        }

        public void setTitle(@Nullable final String value) {
            this.title = value;
        }

        public DetailModel withTitle(@Nullable final String value) {
            this.title = value;
            return this;
        }

        @Nullable
        public PreviewLinkIconModel getIcon() {
            return this.icon;
        }

        public void setIcon(@Nullable final PreviewLinkIconModel value) {
            this.icon = value;
        }

        public DetailModel withIcon(@Nullable final PreviewLinkIconModel value) {
            this.icon = value;
            return this;
        }

        @Nullable
        public PreviewLinkBadgeModel getBadge() {
            return this.badge;
        }

        public void setBadge(@Nullable final PreviewLinkBadgeModel value) {
            this.badge = value;
        }

        public DetailModel withBadge(@Nullable final PreviewLinkBadgeModel value) {
            this.badge = value;
            return this;
        }

        @Nullable
        public PreviewLinkLozengeModel getLozenge() {
            return this.lozenge;
        }

        public void setLozenge(@Nullable final PreviewLinkLozengeModel value) {
            this.lozenge = value;
        }

        public DetailModel withLozenge(@Nullable final PreviewLinkLozengeModel value) {
            this.lozenge = value;
            return this;
        }

        @Nullable
        public List<PreviewLinkUserModel> getUsers() {
            return this.users;
        }

        public void setUsers(@Nullable final List<PreviewLinkUserModel> value) {
            this.users = value;
        }

        public DetailModel withUsers(@Nullable final List<PreviewLinkUserModel> value) {
            this.users = value;
            return this;
        }

        @Nullable
        public String getText() {
            return this.text;
        }

        public void setText(@Nullable final String value) {
            this.text = value;
        }

        public DetailModel withText(@Nullable final String value) {
            this.text = value;
            return this;
        }

    }

    /**
     * Unlike DetailModel, text here is checked whenever it is set, while title may be cleared with
     * null.
     */
    public static class DescriptionModel {

        private String text;

        @Nullable
        private String title;

        @Nullable
        public String getTitle() {
            return this.title;
        }

        public void setTitle(@Nullable final String value) {
            this.title = value;
        }

        public DescriptionModel withTitle(@Nullable final String value) {
            this.title = value;
            return this;
        }

        public String getText() {
            return this.text;
        }

        public void setText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
        }

        public DescriptionModel withText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
            return this;
        }

    }

    /**
     * LinkModel, PreviewModel and BackgroundModel have the same shape: one optional url that is
     * stored unchecked and can be reset to null.
     */
    public static class LinkModel {

        @Nullable
        private String url;

        @Nullable
        public String getUrl() {
            return this.url;
        }

        public void setUrl(@Nullable final String value) {
            this.url = value;
        }

        public LinkModel withUrl(@Nullable final String value) {
            this.url = value;
            return this;
        }

    }

    public static class PreviewModel {

        @Nullable
        private String url;

        @Nullable
        public String getUrl() {
            return this.url;
        }

        public void setUrl(@Nullable final String value) {
            this.url = value;
        }

        public PreviewModel withUrl(@Nullable final String value) {
            this.url = value;
            return this;
        }

    }

    public static class BackgroundModel {

        @Nullable
        private String url;

        @Nullable
        public String getUrl() {
            return this.url;
        }

        public void setUrl(@Nullable final String value) {
            this.url = value;
        }

        public BackgroundModel withUrl(@Nullable final String value) {
            this.url = value;
            return this;
        }

    }

    /**
     * The title text is required; the lozenge and user shown with it are optional and may be
     * cleared with null.
     */
    public static class TitleModel {

        private String text;

        @Nullable
        private PreviewLinkLozengeModel lozenge;

        @Nullable
        private PreviewLinkUserModel user;

        public String getText() {
            return this.text;
        }

        public void setText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
        }

        public TitleModel withText(final String value) {
            CodegenUtils.requireNonNull(value, "'text' must not be null!");
            this.text = value;
            return this;
        }

        @Nullable
        public PreviewLinkLozengeModel getLozenge() {
            return this.lozenge;
        }

        public void setLozenge(@Nullable final PreviewLinkLozengeModel value) {
            this.lozenge = value;
        }

        public TitleModel withLozenge(@Nullable final PreviewLinkLozengeModel value) {
            this.lozenge = value;
            return this;
        }

        @Nullable
        public PreviewLinkUserModel getUser() {
            return this.user;
        }

        public void setUser(@Nullable final PreviewLinkUserModel value) {
            this.user = value;
        }

        public TitleModel withUser(@Nullable final PreviewLinkUserModel value) {
            this.user = value;
            return this;
        }

    }

}
