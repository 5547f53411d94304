/*
 * Lists the stages a media item passes through, from local upload steps to processing results.
 * Only the last four carry a lowercase string, and the two lookup methods map back to just those
 * four constants.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus;

import java.io.Serializable;

public enum MediaStatus implements Serializable {
    /**
     * Upload stages have no string, so neither lookup ever returns them.
     */
    NOT_STARTED(null),
    FETCHING_JWT(null),
    FETCHING_COLLECTION(null),
    CHUNKING(null),
    VERIFYING_CHUNKS(null),
    FETCHING_UPLOAD_ID(null),
    UPLOADING(null),
    PROCESSING("pending"),
    RUNNING("running"),
    SUCCEEDED("succeeded"),
    FAILED("failed");

    private final String string;

    MediaStatus(String string) {
        this.string = string;
    }

    /**
     * Null or an unrecognised string returns null; "pending" returns PROCESSING.
     */
    public static MediaStatus getMediaStatusFromString(String status) {
        if (status == null) {
            return null;
        } else if (status.equals(RUNNING.getString())) {
            return RUNNING;
        } else if (status.equals(PROCESSING.getString())) {
            return PROCESSING;
        } else if (status.equals(SUCCEEDED.getString())) {
            return SUCCEEDED;
        } else if (status.equals(FAILED.getString())) {
            return FAILED;
        } else {
            return null;
        }
    }

    public static MediaStatus getMediaStatusFrom(ProcessingStatus mediaApiStatus) {
        // A null status throws NullPointerException from the switch.
        switch(mediaApiStatus) {
            case PENDING:
                return PROCESSING;
            case RUNNING:
                return RUNNING;
            case SUCCEEDED:
                return SUCCEEDED;
            case FAILED:
                return FAILED;
        }
        // Reached only for a ProcessingStatus constant without a case above.
        throw new IllegalStateException("unrecognised ProcessingStatus " + mediaApiStatus);
    }

    public String getString() {
        return string;
    }
}
