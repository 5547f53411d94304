package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.media.common.Etag;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * A part of a file, named by its etag, and whether the media API already has it.
 */
public class Chunk extends Etag implements Serializable {

    public enum State {
        EXISTING,
        NOT_EXISTING,
        UNKNOWN
    }

    private final State state;

    public Chunk(String sha1Hash, long length, State state) {
        super(sha1Hash, length);
        this.state = state;
    }

    /**
     * Hashes the first length bytes of the buffer.
     */
    public static Chunk fromByteBuffer(byte[] buffer, int length) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(buffer, 0, length);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format(Locale.ENGLISH, "%02x", b));
        }
        return new Chunk(hex.toString(), length, State.UNKNOWN);
    }

    /**
     * Parses the "sha1-length" form that toString gives.
     */
    public static Chunk fromString(String etag) {
        int dash = etag.lastIndexOf('-');
        return new Chunk(etag.substring(0, dash), Long.parseLong(etag.substring(dash + 1)), State.UNKNOWN);
    }

    public State getState() {
        return state;
    }

    public Chunk withStateFromBoolean(boolean exists) {
        return new Chunk(getSha1Hash(), getLength(), exists ? State.EXISTING : State.NOT_EXISTING);
    }
}
