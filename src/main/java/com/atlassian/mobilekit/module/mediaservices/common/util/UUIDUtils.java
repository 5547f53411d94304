package com.atlassian.mobilekit.module.mediaservices.common.util;

import androidx.annotation.Nullable;

import java.util.UUID;

public class UUIDUtils {

    public static String getRandomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * True only for text in the canonical 8-4-4-4-12 hex form; null and other text give false.
     */
    public static boolean isValidUuid(@Nullable String uuid) {
        if (uuid == null) {
            return false;
        }
        try {
            return UUID.fromString(uuid).toString().equalsIgnoreCase(uuid);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
