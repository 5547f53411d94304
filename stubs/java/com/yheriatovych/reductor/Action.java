// Stand-in for com.yheriatovych:reductor (not served): only the members this project calls.
package com.yheriatovych.reductor;

import java.util.Arrays;

/** A dispatched action: a type string and the creator's arguments, in order. */
public class Action {
    public final String type;
    public final Object[] values;

    public Action(String type, Object[] values) {
        this.type = type;
        this.values = values;
    }

    public static Action create(String type, Object... values) {
        return new Action(type, values);
    }

    public Object getValue(int index) {
        return values[index];
    }

    @Override
    public String toString() {
        return "Action{type='" + type + "', values=" + Arrays.toString(values) + '}';
    }
}
