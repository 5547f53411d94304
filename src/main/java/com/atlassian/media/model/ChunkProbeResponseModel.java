package com.atlassian.media.model;

import java.util.Map;

/**
 * Reply to a chunk probe: for each etag, a map with a Boolean "exists".
 */
public class ChunkProbeResponseModel {

    public static class DataModel {

        private Map<String, Object> results;

        public Map<String, Object> getResults() {
            return results;
        }
    }

    private DataModel data;

    public DataModel getData() {
        return data;
    }
}
