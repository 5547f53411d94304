/*
 * Checked exception tagged with which JWT segment (header, payload or signature) could not be
 * extracted; the no-argument constructor leaves the tag null.
 */
package com.atlassian.mobilekit.idcore.authentication;

public class JwtInitializationException extends Exception {

    enum JwtInitializationError {
        NO_HEADER,
        NO_PAYLOAD,
        NO_SIGNATURE
    }

    private JwtInitializationError error;

    JwtInitializationException() {
        super();
    }

    JwtInitializationException(JwtInitializationError error) {
        super();
        this.error = error;
    }
}
