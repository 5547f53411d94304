/*
 * GraphQL argument pair rendered as "name: value". The String overloads choose how the value is
 * wrapped, and equality compares both the name and the value expression.
 */
package com.atlassian.mobilekit.module.directory.gql;

/**
 * GraphQL pair of name and value
 */
public class NameValue implements GraphQlExpression {
    private final String name;
    private final GraphQlExpression value;

    public NameValue(String name, GraphQlExpression value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The constructor wraps a String in a StringValue, but nameValuePair(String, String) below
     * wraps it in a PlainValue, so the two can render the same input differently.
     */
    public NameValue(String name, String value) {
        this(name, new StringValue(value));
    }

    public NameValue(String name, int value) {
        this(name, new PlainValue(value));
    }

    public static GraphQlExpression nameValuePair(String name, String value) {
        return nameValuePair(name, new PlainValue(value));
    }

    public static GraphQlExpression nameValuePair(String name, GraphQlExpression value) {
        return new NameValue(name, value);
    }

    /**
     * Uses a colon followed by a space, unlike DictionaryValue, which writes no space.
     */
    @Override public String getQuery() {
        return name + ": " + value.getQuery();
    }

    /**
     * Depends on the value expression's equals, so pairs holding equal-looking values that do not
     * override equals compare as different.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NameValue nameValue = (NameValue) o;

        if (!name.equals(nameValue.name)) {
            return false;
        }
        return value.equals(nameValue.value);
    }

    @Override public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }
}
