package com.atlassian.mobilekit.module.emoji.service;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Type;

import java.util.List;

/**
 * One emoji as the emoji service sends it; Gson fills the fields by their names.
 */
class EmojiParam {
    String id;
    String name;
    String shortName;
    boolean searchable;
    Category category;
    Type type;
    String fallback;
    int order;
    Representation representation;
    List<EmojiParam> skinVariants;

    static class Representation {
        String imagePath;
        int width;
        int height;
    }
}
