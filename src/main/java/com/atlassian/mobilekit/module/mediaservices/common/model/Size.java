/*
 * Immutable, serializable pixel dimensions with value equality, so two sizes with the same width
 * and height compare equal and hash alike.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model;

import java.io.Serializable;

/**
 * A width and a height in pixels.
 */
public class Size implements Serializable {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Size size = (Size) o;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        // Combines both fields; for example, 100x200 gives 31*100+200 = 3300. Equal sizes always
        // give equal hashes.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
