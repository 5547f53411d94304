/*
 * Represents a GraphQL selection: an optional name, a constructor expression such as a Function
 * call, and an ordered set of sub-fields. getQuery concatenates the name, the constructor's query
 * and a braced field block; subclasses add their fields after calling super. Equality and hashing
 * depend only on the constructor expression.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Represents GraphQL entity query
 */
public class Entity implements GraphQlExpression {
    /**
     * LinkedHashSet keeps fields in the order added and drops any field that equals one already
     * present, as judged by that element's equals.
     */
    private final Set<GraphQlExpression> fields = new LinkedHashSet<GraphQlExpression>();
    private final String name;
    private final GraphQlExpression constructor;

    public Entity(String name, GraphQlExpression constructor) {
        this.name = name;
        this.constructor = constructor;
    }

    /**
     * With a null name, getQuery starts directly with the constructor's query.
     */
    public Entity(GraphQlExpression constructor) {
        this(null, constructor);
    }

    public void addField(GraphQlExpression field) {
        this.fields.add(field);
    }

    public void removeField(GraphQlExpression field) {
        this.fields.remove(field);
    }

    public void addField(String... fields) {
        for (String name : fields) {
            this.addField(new PlainValue(name));
        }
    }

    /**
     * Removal builds a new PlainValue for each name, so it finds a field only if PlainValue
     * equality matches the one that was added.
     */
    public void removeField(String... fields) {
        for (String name : fields) {
            this.removeField(new PlainValue(name));
        }
    }

    @Override public String getQuery() {
        StringBuilder builder = new StringBuilder();
        // With no fields, the braces are left out entirely, so the query ends with the
        // constructor.
        String fieldsQueryPart = fields.size() == 0 ? "" : "{" + joinFields(fields) + "}";

        builder.append(name != null ? name : "");
        builder.append(constructor.getQuery());
        builder.append(fieldsQueryPart);

        return builder.toString();
    }

    /**
     * Each field is followed by "," if more follow, then a newline; fields a and b give "a,\nb\n".
     */
    private static String joinFields(Set<GraphQlExpression> fields) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<GraphQlExpression> it = fields.iterator(); it.hasNext(); ) {
            GraphQlExpression expression = it.next();
            builder.append(expression.getQuery());
            if (it.hasNext()) {
                builder.append(",");
            }
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * Entities with the same constructor are equal even when their names or fields differ.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Entity entity = (Entity) o;

        return constructor.equals(entity.constructor);
    }

    @Override public int hashCode() {
        return constructor.hashCode();
    }
}
