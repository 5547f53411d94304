/*
 * Writes a query string literal. Backslashes are doubled before quotes are escaped, because the
 * reverse order would also double the backslash added before each quote. For example, a"b becomes
 * "a\"b".
 */
package com.atlassian.mobilekit.module.directory.gql;

/**
 * A string literal: written in double quotes, with backslashes and quotes escaped.
 */
public class StringValue implements GraphQlExpression {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override public String getQuery() {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return value.equals(((StringValue) o).value);
    }

    @Override public int hashCode() {
        return value.hashCode();
    }
}
