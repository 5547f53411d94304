package com.brinolix.opsgenie.security;

import android.text.TextUtils;

public abstract class Encrypter {
    /**
     * The hash code is appended so that log lines from separate instances can be told apart.
     */
    protected final String TAG = this.getClass().getSimpleName()+ "_"+this.hashCode();
    private boolean isInitializedSuccessfully = false;
    private Exception initializationException;
    /**
     * Initialization failure does not throw. The instance is still created, and callers must check
     * isInitializedSuccessfully().
     */
    public Encrypter(){
        try {
            // This runs before subclass field initializers. A subclass field that initialize()
            // assigns must not have an initializer, or that value is overwritten.
            initialize();
            isInitializedSuccessfully = true;
        } catch (Exception e) {
            initializationException = e;
        }
    }

    /**
     * @return the encrypted text if textToEncrypt is not null and not empty, empty string if textToEncrypt is empty and null otherwise.
     */
    public final String encrypt(String textToEncrypt) throws Exception {
        // Examples: null gives null, "" gives "", and "abc" gives doEncrypt("abc").
        return textToEncrypt != null ? textToEncrypt.length() != 0 ?  doEncrypt(textToEncrypt) : "" : null;
    }
    /**
     * @return the decrypted text if textToDecrypt is not null and not empty, empty string otherwise.
     */
    public final String decrypt(String textToDecrypt) throws Exception {
        // Both null and "" give "". This is unlike encrypt, which returns null for null.
        return !TextUtils.isEmpty(textToDecrypt) ?  doDecrypt(textToDecrypt) : "";
    }

    protected abstract void initialize() throws Exception ;
    protected abstract String doEncrypt(String textToEncrypt) throws Exception ;
    protected abstract String doDecrypt(String textToDecrypt) throws Exception ;
    public abstract String getAlgorithm();

    public boolean isInitializedSuccessfully() {
        return isInitializedSuccessfully;
    }

    public Exception getInitializationException() {
        return initializationException;
    }
}
