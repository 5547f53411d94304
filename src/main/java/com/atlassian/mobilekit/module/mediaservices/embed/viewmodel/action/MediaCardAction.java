/*
 * Pairs a display title with a callback to run when the action is chosen, and gives value equality
 * over both. Either field may be null, and equals, hashCode and toString all handle that.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action;

public class MediaCardAction {

    private final String title;
    private final Callback callback;

    public MediaCardAction(String title, Callback callback) {
        this.title = title;
        this.callback = callback;
    }

    public String getTitle() {
        return this.title;
    }

    public Callback getCallback() {
        return this.callback;
    }

    @Override
    public String toString() {
        return "MediaAction{" +
                "title='" + title + '\'' +
                ", callback=" + callback +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaCardAction that = (MediaCardAction) o;

        // This is a null-safe comparison: two null titles match, but a null title and a non-null
        // title do not.
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        return callback != null ? callback.equals(that.callback) : that.callback == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Combines both fields with the usual 31 multiplier, so equal actions hash alike.
        result = 31 * result + (callback != null ? callback.hashCode() : 0);
        return result;
    }

    /**
     * Has a single method, so a lambda can serve as the callback; two actions are equal only if
     * the callbacks' own equals says so.
     */
    public interface Callback {

        void onAction();
    }
}
