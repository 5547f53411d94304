package com.atlassian.mobilekit.module.directory.gql;

/**
 * Represents expression which doesn't return any value.
 */
public class Empty implements GraphQlExpression {
    private Empty() {
    }

    /**
     * Shared instance. The constructor is private, so this is the only one.
     */
    public static final GraphQlExpression EMPTY = new Empty();

    @Override public String getQuery() {
        return "";
    }
}
