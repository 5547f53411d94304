/*
 * Groups app-wide constants into nested interfaces: alert filter names and request limits, page
 * sizes and display limits, and integer codes for alert actions.
 */
package com.brinolix.opsgenie.util;

/**
 * <b>OpsGenie<b/> interface to hold
 * constants.
 */
public interface OpsGenie
{

    public interface constants
    {
        //alert filters
        String ALL_ALERTS = "All";
        String OPEN_ALERTS = "open";
        String UNACKED_ALERTS = "unacked";
        String CLOSED_ALERTS = "closed";
        String NOT_SEEN_ALERTS = "notseen";
        String SAVED_SEARCH_ALERTS = "savedSearchAlerts";
        //alert filters ends
        int INVALID_RESOURCE_ID = -1;

        /**
         * Request policy: at most 2 retries, a 30000 ms timeout, and a backoff multiplier of 2
         * between attempts.
         */
        int REQUEST_MAX_RETRY = 2;
        int REQUEST_TIMEOUT = 30000; // 30 seconds
        int REQUEST_BACKOFF_MULTIPLIER = 2;

    }


    public interface setting
    {
        /**
         * Number of items requested per page for each paged list.
         */
        int ALERT_PAGE_LIMIT = 10;
        int FORWARDINGS_PAGE_LIMIT = 25;
        int DESTINATIONS_AND_RULES_PAGE_LIMIT = 25;
        int LOGS_PAGE_LIMIT = 30;
        int NOTES_PAGE_LIMIT = 30;

        int SHOW_MORE_MAX_LINES = 10;

        String CIPHER_SEED = "CIPHER_SEED_PLACEHOLDER";
    }

    public interface actions
    {
        /**
         * Each alert action has its own distinct code, from 0 to 6.
         */
        int ACK = 0;
        int CLOSE = 1;
        int ASSIGN = 2;
        int TAKE_OWNERSHIP = 3;
        int ADD_RECIPIENT = 4;
        int ADD_NOTE = 5;
        int CUSTOM_ACTION = 6;
    }


}
