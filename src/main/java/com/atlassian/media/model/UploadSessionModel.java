package com.atlassian.media.model;

import java.util.List;
import java.util.UUID;

/**
 * Reply to an upload creation: the upload sessions created.
 */
public class UploadSessionModel {

    public static class DataModel {

        private UUID id;

        public UUID getId() {
            return id;
        }
    }

    private List<DataModel> data;

    public List<DataModel> getData() {
        return data;
    }
}
