package com.atlassian.mobilekit.module.analytics.atlassian.eventpropertyvalidators;

import java.util.Map;

/**
 * Validates event properties and extracts the valid ones.
 */

public interface EventPropertyValidator {
    /**
     * Extracts properties from the payload map.
     *
     * @param properties properties to be extracted
     * @return extracted properties
     */
    Map<String, Object> extractValidProperties (Map<String, Object> properties);
}
