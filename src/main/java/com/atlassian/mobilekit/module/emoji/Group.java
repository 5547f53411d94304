package com.atlassian.mobilekit.module.emoji;

import java.util.List;

/**
 * The emojis of one category, as shown on one picker page.
 */
public class Group {
    private final Category category;
    private final List<Emoji> data;

    public Group(Category category, List<Emoji> data) {
        this.category = category;
        this.data = data;
    }

    public Category getCategory() {
        return category;
    }

    public List<Emoji> getData() {
        return data;
    }
}
