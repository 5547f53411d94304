package com.atlassian.mobilekit.module.directory.gql;

/**
 * GraphQL expression
 */
public interface GraphQlExpression {
    /**
     * @return GraphQL query that represents this expression
     */
    String getQuery();
}
