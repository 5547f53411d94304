package com.atlassian.mobilekit.module.authentication;

public interface AuthSettings {

    /**
     * Sets the controls for the Sign Up screen, if true the sign up button is displayed otherwise not.
     * @param state Flag for the new state
     */
    default void setSignUpEnabled(boolean state) {
    }

    /**
     * Retrieves the state of SignUpEnabled
     * @return state of the sign up controls
     */
    default Boolean isSignUpEnabled() {
        // The default setter ignores its value and this always reports false. Implementers must
        // override both methods to enable sign up.
        return false;
    }

}
