/*
 * Checked exception for a JWT payload that is not decodable or has no expiry. The no-argument
 * constructor leaves the tag null.
 */
package com.atlassian.mobilekit.module.core;

public class JwtPayloadException extends Exception {
    private JwtPayloadError error;

    enum JwtPayloadError {
        NOT_DECODABLE,
        NO_EXPIRY
    }

    JwtPayloadException() {
    }

    public JwtPayloadException(JwtPayloadError error) {
        this.error = error;
    }
}
