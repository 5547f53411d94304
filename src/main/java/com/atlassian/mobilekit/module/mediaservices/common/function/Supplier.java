/*
 * Lambda-friendly producer that returns a value and takes no input.
 */
package com.atlassian.mobilekit.module.mediaservices.common.function;

@FunctionalInterface
public interface Supplier<T> {
    T get();
}
