/*
 * Encrypter whose key pair SharedPreferenceBasedKeyPairGenerator generates and
 * SharedPreferenceBasedKeyPairStore keeps, with the cipher work delegated to CommonEncrypterImpl.
 * EncrypterFactory falls back to it whenever the keystore encrypter is unavailable, flagged as
 * failing, not the persisted choice, or fails its self test.
 */
package com.brinolix.opsgenie.security;

import com.brinolix.opsgenie.security.key.generator.SharedPreferenceBasedKeyPairGenerator;
import com.brinolix.opsgenie.security.key.store.SharedPreferenceBasedKeyPairStore;

class SharedPreferenceBasedEncrypter extends Encrypter {

    protected static final String ENCRYPTER_NAME = "sharedPreferenceBasedEncrypter";
    /**
     * Assigned by initialize during the Encrypter constructor and never overwritten, since it has
     * no initializer. It is null if initialize threw.
     */
    private CommonEncrypterImpl encrypter;

    @Override
    public String doEncrypt(String textToEncrypt) throws Exception {
        return encrypter != null ? encrypter.encryptString(textToEncrypt) : null;
    }

    @Override
    public String doDecrypt(String textToDecrypt) throws Exception {
        return encrypter != null ? encrypter.decryptString(textToDecrypt) : "";
    }

    @Override
    protected void initialize() throws Exception {
        SharedPreferenceBasedKeyPairStore keyPairStore = new SharedPreferenceBasedKeyPairStore();
        SharedPreferenceBasedKeyPairGenerator keyPairGenerator = new SharedPreferenceBasedKeyPairGenerator();
        // Only the first use creates and stores a pair; later instances reuse the stored one, so
        // text encrypted earlier stays decryptable.
        if (!keyPairStore.containsKeyPair()) {
            keyPairStore.putKeyPair(keyPairGenerator.generateKeypair(null));
        }
        encrypter = new CommonEncrypterImpl(keyPairStore, keyPairGenerator);
    }

    @Override
    public String getAlgorithm() {
        return ENCRYPTER_NAME;
    }
}
