package com.atlassian.mobilekit.module.directory.gql;

/**
 * A value written into the query as is, e.g. a field name, a number or a boolean.
 */
public class PlainValue implements GraphQlExpression {
    private final Object value;

    public PlainValue(Object value) {
        this.value = value;
    }

    @Override public String getQuery() {
        return String.valueOf(value);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlainValue that = (PlainValue) o;
        return value == null ? that.value == null : value.equals(that.value);
    }

    @Override public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
