/*
 * Entity for a paged GraphQL call. It appends "first" and "offset" arguments, plus an optional
 * "filter" dictionary, to the caller's arguments. nextPage derives the following page by moving
 * the offset forward by the page size.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphQlPagedRequest extends Entity implements GraphQlExpression {
    private static final String FIRST_PARAM_NAME = "first";
    private static final String OFFSET_PARAM_NAME = "offset";
    private static final String FILTERS_PARAM_NAME = "filter";

    /**
     * Kept separately because Entity is given no name; the name appears only inside the Function
     * call.
     */
    private final String name;
    private final int first;
    private final int offset;
    private final List<NameValue> args;
    private final Map<String, GraphQlExpression> filters;

    public GraphQlPagedRequest(String name, int first, int offset, List<NameValue> args) {
        this(name, first, offset, args, new HashMap<String, GraphQlExpression>(0));
    }

    public GraphQlPagedRequest(String name, int first, int offset, List<NameValue> args, Map<String, GraphQlExpression> filters) {
        super(new Function(name, buildArgs(first, offset, args, filters)));
        this.name = name;
        this.first = first;
        this.offset = offset;
        // args is stored as a read-only view of the caller's list, not a copy, while filters is
        // kept as passed in, so nextPage reuses that same map.
        this.args = Collections.unmodifiableList(args);
        this.filters = filters;
    }

    public GraphQlPagedRequest(String name, int first, int offset, NameValue arg) {
        this(name, first, offset, Collections.singletonList(arg));
    }

    public GraphQlPagedRequest(String name, int first, int offset, NameValue arg, Map<String, GraphQlExpression> filters) {
        this(name, first, offset, Collections.singletonList(arg), filters);
    }

    /**
     * The order is the caller's args, then first, then offset, then filter; first=20 and offset=40
     * add "first" and "offset" NameValues holding PlainValue(20) and PlainValue(40).
     */
    private static List<NameValue> buildArgs(int first, int offset, List<NameValue> args, Map<String, GraphQlExpression> filters) {
        List<NameValue> allArgs = new ArrayList<NameValue>();
        allArgs.addAll(args);
        allArgs.add(new NameValue(FIRST_PARAM_NAME, new PlainValue(first)));
        allArgs.add(new NameValue(OFFSET_PARAM_NAME, new PlainValue(offset)));
        // An empty map adds no "filter" argument rather than an empty dictionary.
        if(!filters.isEmpty()) {
            allArgs.add(new NameValue(FILTERS_PARAM_NAME, new DictionaryValue(filters)));
        }

        return allArgs;
    }

    /**
     * With first=20 and offset=0, this returns a request with offset 20, then 40 on the next call.
     * The new request is a plain GraphQlPagedRequest whose field set starts empty.
     */
    public GraphQlPagedRequest nextPage() {
        return new GraphQlPagedRequest(name, first, offset + first, args, filters);
    }

    public int getFirst() {
        return first;
    }

    public int getOffset() {
        return offset;
    }

    public String getName() {
        return name;
    }

    public List<NameValue> getArgs() {
        return args;
    }
}
