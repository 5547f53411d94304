package com.atlassian.mobilekit.module.mediaservices.common.function;

/**
 * Turns one value of type T into a result; a single method, so it can be written as a lambda.
 */
@FunctionalInterface
public interface Function<T, R> {
    /**
     * A {@link Runnable} that does nothing.
     */
    Runnable noOp = () -> {};

    R apply(T param);
}
