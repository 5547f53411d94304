/*
 * GraphQL list literal whose elements are other expressions, rendered comma-separated inside
 * square brackets in insertion order.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayValue implements GraphQlExpression {
    private List<GraphQlExpression> values = new ArrayList<GraphQlExpression>();

    /**
     * The field initializer is replaced here by a fresh list that copies the varargs, so later
     * changes to the caller's array do not reach this value.
     */
    public ArrayValue(GraphQlExpression... values) {
        this.values = new ArrayList<GraphQlExpression>();
        for (GraphQlExpression value : values) {
            this.values.add(value);
        }
    }

    /**
     * Joins elements with "," and no space, adding a comma only while more elements follow; three
     * elements a, b, c give "[a,b,c]", and none give "[]".
     */
    @Override public String getQuery() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Iterator<GraphQlExpression> it = values.iterator(); it.hasNext(); ) {
            GraphQlExpression expression = it.next();
            builder.append(expression.getQuery());
            if (it.hasNext()) {
                builder.append(",");
            }
        }
        return builder.append("]").toString();
    }

    public void add(GraphQlExpression value) {
        values.add(value);
    }
}
