/*
 * Functional test on one item, so callers can pass a lambda.
 */
package com.atlassian.mobilekit.javaextensions;

public interface Predicate<T> {
    boolean apply(T item);
}
