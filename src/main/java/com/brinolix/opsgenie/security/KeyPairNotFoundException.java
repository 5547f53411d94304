package com.brinolix.opsgenie.security;

/**
 * Checked exception that only forwards a message, a cause or both to Exception and adds no state
 * of its own.
 */
public class KeyPairNotFoundException  extends Exception{

    public KeyPairNotFoundException(String message) {
        super(message);
    }

    public KeyPairNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public KeyPairNotFoundException(Throwable cause) {
        super(cause);
    }
}
