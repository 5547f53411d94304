/*
 * Checked exception for a JWT string that cannot be split into its parts, tagged with the missing
 * part. The no-argument constructor leaves the tag null.
 */
package com.atlassian.mobilekit.module.core;

public class JwtInitializationException extends Exception {
    private JwtInitializationError error;

    enum JwtInitializationError {
        NO_HEADER,
        NO_PAYLOAD,
        NO_SIGNATURE
    }

    JwtInitializationException() {
    }

    JwtInitializationException(JwtInitializationError error) {
        this.error = error;
    }
}
