/*
 * GraphQL object literal built from a map of keys to expressions; GraphQlPagedRequest uses it to
 * render the "filter" argument.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.LinkedHashMap;
import java.util.Map;

class DictionaryValue implements GraphQlExpression {
    private final static String DICTIONARY_START_DELIMITER = "{";
    private final static String DICTIONARY_ITEMS_DELIMITER = ",";
    private final static String DICTIONARY_VALUES_DELIMITER = ":";
    private final static String DICTIONARY_END_DELIMITER = "}";
    private Map<String, GraphQlExpression> values;

    /**
     * Copies the entries into a LinkedHashMap, so rendering follows the order the source map
     * iterated in at construction; for a HashMap that order is not insertion order.
     */
    DictionaryValue(final Map<String, GraphQlExpression> values) {
        this.values = new LinkedHashMap<String, GraphQlExpression>(values.size());
        for (Map.Entry<String, GraphQlExpression> entry : values.entrySet()) {
            this.values.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Emits key:value pairs with no space after the colon, unlike NameValue's ": "; keys are
     * written as they are. Two entries give "{a:A,b:B}", where A and B are the values' queries,
     * and an empty map gives "{}".
     */
    @Override public String getQuery() {
        StringBuilder builder = new StringBuilder();

        builder.append(DICTIONARY_START_DELIMITER);
        int i = 0;
        for (Map.Entry<String, GraphQlExpression> entry : values.entrySet()) {

            builder.append(entry.getKey());
            builder.append(DICTIONARY_VALUES_DELIMITER);
            builder.append(entry.getValue().getQuery());
            // Pre-incrementing i counts entries written so far, so a comma is added after every
            // entry except the last.
            if (++i < values.size()) {
                builder.append(DICTIONARY_ITEMS_DELIMITER);
            }
        }
        return builder.append(DICTIONARY_END_DELIMITER).toString();
    }
}
