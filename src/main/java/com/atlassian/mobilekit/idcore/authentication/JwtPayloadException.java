/*
 * Checked exception tagged with why a JWT payload was rejected, either not decodable or lacking an
 * expiry; the tag may be null.
 */
package com.atlassian.mobilekit.idcore.authentication;

public class JwtPayloadException extends Exception {

    enum JwtPayloadError {
        NOT_DECODABLE,
        NO_EXPIRY
    }

    private JwtPayloadError error;

    JwtPayloadException() {
        super();
    }

    public JwtPayloadException(JwtPayloadError error) {
        super();
        this.error = error;
    }
}
