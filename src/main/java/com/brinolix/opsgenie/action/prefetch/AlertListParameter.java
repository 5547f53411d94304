/*
 * Carries the inputs of one alert list request inside the prefetch package: result listener, page,
 * key, filter, cache listener, alert pool, action source and saved search id. Values go in through
 * the nested builder's chained setters and come out through getters. Once built, the object offers
 * no way to change them.
 */
package com.brinolix.opsgenie.action.prefetch;

import com.brinolix.opsgenie.action.prefetch.pool.AlertListPool;
import com.brinolix.opsgenie.beans.alert.Alert;

import java.util.List;

/**
 * Package-private, so only prefetch code can build or read it; the class has no setters, so each
 * instance keeps the values its builder held at build time.
 */
class AlertListParameter {

    private PrefetchResultListener<List<Alert>> listener;
    private int page;
    private String key;
    private String filter;
    private CacheListener cacheListener;
    private AlertListPool alertPool;
    private String actionSource;

    private String savedSearchId;

    /**
     * Private, so the builder is the only way in; the argument order here must match the call in
     * build, where actionSource comes before savedSearchId.
     */
    private AlertListParameter(PrefetchResultListener<List<Alert>> listener, int page, String key, String filter, CacheListener cacheListener, AlertListPool alertPool, String actionSource, String savedSearchId) {
        this.listener = listener;
        this.page = page;
        this.key = key;
        this.filter = filter;
        this.cacheListener = cacheListener;
        this.alertPool = alertPool;
        this.actionSource = actionSource;
        this.savedSearchId = savedSearchId;
    }

    public PrefetchResultListener<List<Alert>> getListener() {
        return listener;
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

    /**
     * Package-private, unlike most getters here, so the cache listener is reachable only from the
     * prefetch package.
     */
    CacheListener getCacheListener() {
        return cacheListener;
    }

    public AlertListPool getAlertPool() {
        return alertPool;
    }

    public String getActionSource() {
        return actionSource;
    }


    /**
     * Returns the value given to the builder through setSaveSeachId.
     */
    String getSaveSearchId() {
        return savedSearchId;
    }


    /**
     * Every field starts at null, or 0 for page, so any setter left uncalled yields that default
     * in the built object. Each setter returns this for chaining. One builder can call build
     * several times, and each call takes a snapshot of its current fields.
     */
    static class AlertListParameterBuilder {
        private PrefetchResultListener<List<Alert>> listener;
        private int page;
        private String key;
        private String filter;
        private CacheListener cacheListener;
        private AlertListPool alertPages;
        private String savedSearchId;
        private String actionSource;

        public AlertListParameterBuilder setListener(PrefetchResultListener<List<Alert>> listener) {
            this.listener = listener;
            return this;
        }

        public AlertListParameterBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        public AlertListParameterBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public AlertListParameterBuilder setFilter(String filter) {
            this.filter = filter;
            return this;
        }

        AlertListParameterBuilder setCacheListener(CacheListener cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        /**
         * The pool stored here becomes the built object's alertPool field.
         */
        AlertListParameterBuilder setAlertPages(AlertListPool alertPages) {
            this.alertPages = alertPages;
            return this;
        }

        AlertListParameterBuilder setSaveSeachId(String savedSearchId){
            this.savedSearchId = savedSearchId;
            return this;
        }

        public AlertListParameterBuilder setActionSource(String actionSource){
            this.actionSource = actionSource;
            return this;
        }
        /**
         * Makes a new instance from the builder's current field values and does no validation, so
         * null listeners or pools pass through unchanged.
         */
        public AlertListParameter build() {
            return new AlertListParameter(listener, page, key, filter, cacheListener, alertPages, actionSource, savedSearchId);
        }
    }
}
