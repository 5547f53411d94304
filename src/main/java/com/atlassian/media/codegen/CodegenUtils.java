/*
 * Null checks that return their argument so they can wrap a value inline; the one-argument form
 * uses a default message.
 */
package com.atlassian.media.codegen;

public class CodegenUtils {
    public static <T> T requireNonNull(T in, String message) {
        if (in == null) throw new NullPointerException(message);
        return in;
    }

    public static <T> T requireNonNull(T in) {
        return requireNonNull(in, "Null not allowed");
    }
}
