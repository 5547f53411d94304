/*
 * Lambda-friendly callback that receives one value and returns nothing.
 */
package com.atlassian.mobilekit.module.mediaservices.common.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T value);
}
