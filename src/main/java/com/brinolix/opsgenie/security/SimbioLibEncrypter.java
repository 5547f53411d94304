/*
 * Decrypts text with the se.simbio Encryption library and a fixed seed; EncrypterFactory creates a
 * fresh instance on every request and never caches it.
 */
package com.brinolix.opsgenie.security;

import se.simbio.encryption.Encryption;

class SimbioLibEncrypter extends Encrypter{
    private String ENCRYPTER_NAME = "simbioLibEncrypter";
    private Encryption encrypter;
    private static final String seed = "YOUR_ENCRYPTION_SEED";
    /**
     * The Encryption object is created here, after the Encrypter constructor has already run the
     * empty initialize, so this class always reports successful initialization.
     */
    public SimbioLibEncrypter(){
        encrypter = new Encryption();
    }

    @Override
    protected void initialize() throws Exception {
    }

    @Override
    public String doEncrypt(String textToEncrypt) throws Exception {
        return null;
    }

    @Override
    public String doDecrypt(String textToDecrypt) throws Exception {
        return encrypter.decrypt(seed, textToDecrypt);
    }

    @Override
    public String getAlgorithm() {
        return ENCRYPTER_NAME;
    }
}
