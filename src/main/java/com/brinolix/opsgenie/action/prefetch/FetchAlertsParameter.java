/*
 * Describes one alert fetch: page, target pool, key, filter, saved search id, action source, and
 * two flags for forced refresh and high priority. It is public, unlike the package-private list
 * parameter. Instances come only from the nested builder. Getters expose the values, and nothing
 * can change them afterwards.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.action.prefetch.pool.AlertListPool;

/**
 * Every field is fixed by the private constructor; the only ways out are the getters below.
 */
public class FetchAlertsParameter {
    private int page;
    private AlertListPool alertPool;
    private String key;
    private String filter;
    private boolean refresh;
    private boolean highPriority;
    private String actionSource;
    private String savedSearchId;

    /**
     * Private, so only the builder creates instances; the argument order must match the call in
     * build.
     */
    private FetchAlertsParameter(int page, AlertListPool alertPool, String key, String filter, boolean refresh, boolean highPriority, String actionSource, String savedSearchId) {
        this.page = page;
        this.alertPool = alertPool;
        this.key = key;
        this.filter = filter;
        this.refresh = refresh;
        this.highPriority = highPriority;
        this.actionSource = actionSource;
        this.savedSearchId = savedSearchId;
    }

    public int getPage() {
        return page;
    }

    public String getKey() {
        return key;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public String getActionSource() {
        return actionSource;
    }

    public String getSavedSearchId() {
        return savedSearchId;
    }

    public AlertListPool getAlertPool() {
        return alertPool;
    }

    /**
     * Public builder whose chained setters each return this. Unset values default to 0 for page,
     * false for refresh and highPriority, and null for the rest. Calling build more than once
     * gives independent objects, each reflecting the builder's fields at that moment.
     */
    public static class FetchAlertsParameterBuilder {

        private int page;
        private AlertListPool alertPages;
        private String key;
        private String filter;
        private boolean refresh;
        private boolean highPriority;
        private String actionSource;
        private String savedSearchId;

        public FetchAlertsParameterBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * Whatever pool is set here is what getAlertPool returns on the built object.
         */
        public FetchAlertsParameterBuilder setAlertPages(AlertListPool alertPages) {
            this.alertPages = alertPages;
            return this;
        }

        public FetchAlertsParameterBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public FetchAlertsParameterBuilder setFilter(String filter) {
            this.filter = filter;
            return this;
        }

        /**
         * Left at false unless set.
         */
        public FetchAlertsParameterBuilder setRefresh(boolean refresh) {
            this.refresh = refresh;
            return this;
        }

        /**
         * Left at false unless set.
         */
        public FetchAlertsParameterBuilder setHighPriority(boolean highPriority){
            this.highPriority = highPriority;
            return this;
        }

        public FetchAlertsParameterBuilder setActionSource(String actionSource){
            this.actionSource = actionSource;
            return this;
        }

        public FetchAlertsParameterBuilder setSavedSearchId(String savedSearchId){
            this.savedSearchId = savedSearchId;
            return this;
        }

        /**
         * Copies the current fields into a new parameter object without checking any of them, so a
         * missing pool or key stays null.
         */
        public FetchAlertsParameter build() {
            return new FetchAlertsParameter(page, alertPages, key, filter, refresh, highPriority, actionSource, savedSearchId);
        }


    }

}
