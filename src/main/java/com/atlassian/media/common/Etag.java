/*
 * Holds a 40-character SHA-1 string paired with a length, checked once at construction, and
 * renders both as a single hash-dash-length token.
 */
package com.atlassian.media.common;

import static com.atlassian.media.codegen.CodegenUtils.requireNonNull;

import java.io.Serializable;

/**
 * An etag made of the SHA1 hash plus the length.
 */
public class Etag implements Serializable {

    private final String sha1Hash;
    private final long length;

    public Etag(String sha1Hash, long length) {
        requireNonNull(sha1Hash);
        // Whitespace is trimmed before the length check, so a padded 42-character input is
        // accepted and stored as 40 characters.
        String s = sha1Hash.trim();
        if (s.isEmpty() || s.length() != 40) {
            throw new RuntimeException("The SHA1 hash should have 40 characters");
        }
        this.sha1Hash = s;
        this.length = length;
    }

    public String getSha1Hash() {
        return sha1Hash;
    }

    public long getLength() {
        return length;
    }

    @Override
    public String toString() {
        // Example: a hash followed by "-1024" for length 1024.
        return sha1Hash + "-" + length;
    }
}
