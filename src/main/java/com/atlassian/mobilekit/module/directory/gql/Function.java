/*
 * GraphQL call expression of the form name(arg, arg), used as the constructor of an Entity.
 * Arguments render in list order separated by ", ", and equality compares the name and the
 * argument list.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Function implements GraphQlExpression {
    private final String name;
    private final List<? extends GraphQlExpression> args;

    public Function(String name, GraphQlExpression arg) {
        this.name = name;
        // singletonList makes this argument list fixed at one element.
        this.args = Collections.singletonList(arg);
    }

    /**
     * The caller's list is stored without copying, so changes to it later show up in getQuery,
     * equals and hashCode.
     */
    public Function(String name, List<? extends GraphQlExpression> args) {
        this.name = name;
        this.args = args;
    }

    @Override public String getQuery() {
        StringBuilder builder = new StringBuilder();

        for (Iterator<? extends GraphQlExpression> it = args.iterator(); it.hasNext(); ) {
            GraphQlExpression expression = it.next();
            builder.append(expression.getQuery());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }

        // An empty argument list renders as "name()".
        return name + "(" + builder.toString() + ")";
    }

    /**
     * The value goes through nameValuePair(String, String), which wraps it in a PlainValue rather
     * than a StringValue.
     */
    public static GraphQlExpression func(String functionName, String argName, String value) {
        return new Function(functionName, NameValue.nameValuePair(argName, value));
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Function function = (Function) o;

        if (!name.equals(function.name)) {
            return false;
        }
        return args.equals(function.args);
    }

    @Override public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + args.hashCode();
        return result;
    }
}
