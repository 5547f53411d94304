/*
 * Encrypter whose key pair KeyStoreBasedKeyPairGenerator creates under the alias "AndroidKeyStore"
 * when KeyStoreBasedKeyPairStore reports none; the actual cipher work is delegated to
 * CommonEncrypterImpl. EncrypterFactory compares ENCRYPTER_NAME with the persisted choice to
 * decide whether to try this class.
 */
package com.brinolix.opsgenie.security;

import com.brinolix.opsgenie.security.key.generator.KeyStoreBasedKeyPairGenerator;
import com.brinolix.opsgenie.security.key.store.KeyStoreBasedKeyPairStore;

class KeyStoreBasedEncrypter extends Encrypter{

    static final String ENCRYPTER_NAME = "keyStoreBasedEncrypter";
    /**
     * Set in initialize, which the Encrypter constructor calls before this class's field
     * initializers run; because this field has no initializer, it keeps that value. If initialize
     * threw, it stays null, and doEncrypt then returns null while doDecrypt returns "".
     */
    private CommonEncrypterImpl encrypter;
    private static final String ALIAS = "AndroidKeyStore";

    @Override
    protected void initialize() throws Exception {
        KeyStoreBasedKeyPairStore keyPairStore = new KeyStoreBasedKeyPairStore();
        KeyStoreBasedKeyPairGenerator keyPairGenerator = new KeyStoreBasedKeyPairGenerator();
        if(!keyPairStore.containsKeyPair()){
            keyPairGenerator.generateKeypair(ALIAS);
        }
        encrypter = new CommonEncrypterImpl(keyPairStore, keyPairGenerator);
    }

    @Override
    public String doEncrypt(String textToEncrypt) throws Exception {
        return encrypter != null ? encrypter.encryptString(textToEncrypt) : null;
    }

    @Override
    public String doDecrypt(String textToDecrypt) throws Exception {
        return encrypter != null ? encrypter.decryptString(textToDecrypt) : "";
    }

    @Override
    public String getAlgorithm() {
        return ENCRYPTER_NAME;
    }
}
