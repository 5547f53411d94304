/*
 * Read-only emoji value, made through the nested Builder, that carries identity, display data,
 * ascii aliases, an optional large image representation and a map of skin-tone variants. Image
 * URIs are resolved per type by one shared visitor given a context. When variants exist, the map
 * also holds the base emoji under its own id and keeps insertion order, so listings start with the
 * base.
 */
package com.atlassian.mobilekit.module.emoji;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Emoji {

    private String id;
    private String name;
    private String shortName;
    private Type type;
    private Category category;
    private String imageUri;
    private int drawable;
    private final int order; // used for sorting emoji
    private final String fallback;
    private final int width;
    private final int height;
    /**
     * Copied from the builder at construction, so later builder changes do not reach this emoji.
     */
    private final Set<String> ascii = new HashSet<>();
    /**
     * Filled only by Builder.createEmoji after construction. Insertion order puts the base first,
     * then variants as added, and a later entry with a duplicate id replaces the earlier value in
     * place.
     */
    private final Map<String, Emoji> skinVariants = new LinkedHashMap<>();
    private final boolean isSearchable;
    private final Representation xxxHdpiRepresentation;

    /**
     * One visitor shared by all emojis; the context and emoji for each call travel in a per-call
     * Param.
     */
    private static final ImageUriVisitor URI_VISITOR = new ImageUriVisitor();

    private Emoji(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.shortName = builder.shortName;
        this.type = builder.type;
        this.category = builder.category;
        this.imageUri = builder.imageUri;
        this.drawable = builder.drawable;
        this.order = builder.order;
        this.fallback = builder.fallback;
        this.width = builder.width;
        this.height = builder.height;
        this.ascii.addAll(builder.ascii);
        this.isSearchable = builder.isSearchable;

        // The large representation exists only when its URI was set; its width and height stay 0
        // if they were never given.
        if (null != builder.xxxHdpiImageUri) {
            this.xxxHdpiRepresentation = new Representation(builder.xxxHdpiImageUri, builder.xxxHdpiWidth, builder.xxxHdpiHeight);
        } else {
            this.xxxHdpiRepresentation = null;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Type getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    /**
     *
     * @return an image uri of standard/atlassian/site emoji. If the site emoji needs secured connection, use {@code getImageUri(Context)}
     */
    public String getImageUri() {
        return imageUri;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getOrder() {
        return order;
    }

    public String getFallback() {
        return fallback;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Uri getImageUri(Context context) {
        return getImageUri(type, context, this);
    }

    /**
     * Static so that a caller can resolve a URI for an emoji under a type other than its own.
     */
    public static  Uri getImageUri(final Type type, Context context, final Emoji emoji) {
        return type.accept(URI_VISITOR, new ImageUriVisitor.Param(context, emoji));
    }

    public Set<String> getAscii() {
        return Collections.unmodifiableSet(ascii);
    }

    public List<Emoji> getSkinVariants() {
        // Copies the values into a new list on each call, so the result is a read-only snapshot in
        // map order.
        return Collections.unmodifiableList(new ArrayList<>(skinVariants.values()));
    }

    public boolean hasSkinVariants() {
        return !skinVariants.isEmpty();
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    /**
     * Gets the largest representation of the emoji, optional.
     */
    public Representation getLargeRepresentation() {
        return xxxHdpiRepresentation;
    }

    @Override
    public String toString() {
        return "Emoji{" +
                "id='" + id + '\'' +
                '}';
    }

    public Emoji getSkinVariantById(String id) {
        return skinVariants.get(id);
    }

    /**
     * Copies only the scalar fields: ascii aliases, skin variants and the large representation are
     * not carried over, so an emoji rebuilt from this builder lacks them unless they are added
     * again.
     */
    public Builder newBuilder() {
        return new Builder()
                .id(this.id)
                .name(this.name)
                .shortName(this.shortName)
                .type(this.type)
                .category(this.category)
                .imageUri(this.imageUri)
                .drawable(this.drawable)
                .order(this.order)
                .fallback(this.fallback)
                .width(this.width)
                .height(this.height)
                .searchable(this.isSearchable);
    }

    public static class Builder {

        /**
         * Repeated ascii aliases collapse because this is a set; skin variants are a list and are
         * deduplicated by id only when the emoji is created.
         */
        private final Set<String> ascii = new HashSet<>();
        private final List<Emoji> skinVariants = new ArrayList<>();

        private String id;
        private String name;
        private String shortName;
        private Type type;
        private Category category;
        private String imageUri;
        private int drawable;
        private int order; // used for sorting emoji
        private String fallback;
        private int width;
        private int height;
        private boolean isSearchable;
        private String xxxHdpiImageUri;
        private int xxxHdpiWidth;
        private int xxxHdpiHeight;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder category(Category category) {
            this.category = category;
            return this;
        }

        public Builder imageUri(String imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Builder xxxHdpiImageUri(String imageUri) {
            this.xxxHdpiImageUri = imageUri;
            return this;
        }

        public Builder drawable(int drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public Builder fallback(String fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder xxxHdpiWidth(int width) {
            this.xxxHdpiWidth = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder xxxHdpiHeight(int height) {
            this.xxxHdpiHeight = height;
            return this;
        }

        public Builder ascii(String ascii) {
            this.ascii.add(ascii);
            return this;
        }

        public Builder skinVariant(Emoji skinVariant) {
            skinVariants.add(skinVariant);
            return this;
        }

        public Builder searchable(boolean searchable) {
            this.isSearchable = searchable;
            return this;
        }

        /**
         * With variants added, the base goes in first under its id, then each variant under its
         * own id. Example: base "a" with variants "a-1" and "a-2" gives the order a, a-1, a-2. A
         * variant sharing the base id replaces the base entry. With no variants, the map stays
         * empty and hasSkinVariants is false.
         */
        public Emoji createEmoji() {
            Emoji baseEmoji = new Emoji(this);
            if (!skinVariants.isEmpty()) {
                // auto include the base emoji as skin variant
                baseEmoji.skinVariants.put(baseEmoji.getId(), baseEmoji);
                for (Emoji skinVariant : skinVariants) {
                    baseEmoji.skinVariants.put(skinVariant.getId(), skinVariant);
                }
            }
            return baseEmoji;
        }
    }

    /**
     * Alternative image, given as a URI with its width and height.
     */
    public static class Representation {
        private final String imageUri;
        private final int width;
        private final int height;

        public Representation(String imageUri, int width, int height) {
            this.imageUri = imageUri;
            this.width = width;
            this.height = height;
        }

        public String getImageUri() {
            return imageUri;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return String.format("Representation[uri=%s, w=%s, h=%s", imageUri, width, height);
        }
    }
}
