package com.atlassian.mobilekit.module.directory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for a "Search" response.
 */
public class SearchResult {

    /**
     * One hit of the search; the fields are those the query asks for.
     */
    public static class Item {
        private String id;
        private String type;
        private String title;
        @SerializedName("cloud_id")
        private String cloudId;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getCloudId() {
            return cloudId;
        }
    }

    @SerializedName("Search")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
