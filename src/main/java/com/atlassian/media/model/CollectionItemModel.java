/*
 * Flat mutable description of one collection item: a type, an id and an occurrence key are
 * required, while the source collection and insertion time may be absent. Each property has a
 * setter and a chaining with-method that write the same field, and the required ones go through
 * requireNonNull first.
 */
package com.atlassian.media.model;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.util.UUID;

import javax.annotation.Nullable;

public class CollectionItemModel {

    private String type;

    @Nullable
    private String sourceCollection;

    /**
     * Required, yet no constructor sets it, so a fresh item reports null until setId or withId is
     * called.
     */
    private UUID id;

    private String occurrenceKey;

    /**
     * Boxed so it can hold null when no time is given; unlike the required fields it is assigned
     * without a check.
     */
    @Nullable
    private Integer insertedAt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        requireNonNull(type, "'type' must not be null!");
        this.type = type;
    }

    /**
     * Chaining form of setType: same check and assignment on this instance, then returns it.
     */
    public CollectionItemModel withType(String type) {
        requireNonNull(type, "'type' must not be null!");
        this.type = type;
        return this;
    }

    @Nullable
    public String getSourceCollection() {
        return sourceCollection;
    }

    public void setSourceCollection(@Nullable String sourceCollection) {
        this.sourceCollection = sourceCollection;
    }

    public CollectionItemModel withSourceCollection(@Nullable String sourceCollection) {
        this.sourceCollection = sourceCollection;
        return this;
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        requireNonNull(id, "'id' must not be null!");
        this.id = id;
    }

    public CollectionItemModel withId(UUID id) {
        requireNonNull(id, "'id' must not be null!");
        this.id = id;
        return this;
    }

    public String getOccurrenceKey() {
        return occurrenceKey;
    }

    public void setOccurrenceKey(String occurrenceKey) {
        requireNonNull(occurrenceKey, "'occurrenceKey' must not be null!");
        this.occurrenceKey = occurrenceKey;
    }

    public CollectionItemModel withOccurrenceKey(String occurrenceKey) {
        requireNonNull(occurrenceKey, "'occurrenceKey' must not be null!");
        this.occurrenceKey = occurrenceKey;
        return this;
    }

    @Nullable
    public Integer getInsertedAt() {
        return insertedAt;
    }

    public void setInsertedAt(@Nullable Integer insertedAt) {
        this.insertedAt = insertedAt;
    }

    public CollectionItemModel withInsertedAt(@Nullable Integer insertedAt) {
        this.insertedAt = insertedAt;
        return this;
    }
}
