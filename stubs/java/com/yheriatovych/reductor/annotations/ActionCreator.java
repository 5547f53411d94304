// Stand-in for com.yheriatovych:reductor (not served): only the members this project calls.
package com.yheriatovych.reductor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an interface of action creators (its _AutoImpl is already generated in the source). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ActionCreator {

    /** The action type a creator method produces. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Action {
        String value();
    }
}
