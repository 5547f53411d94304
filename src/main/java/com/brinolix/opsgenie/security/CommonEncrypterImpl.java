/*
 * Encrypts and decrypts strings with a key pair read from a KeyPairStore and a Cipher made by a
 * KeyPairGenerator. Encryption uses the public key on the UTF-8 bytes and returns Base64 text;
 * decryption reverses both steps with the private key.
 */
package com.brinolix.opsgenie.security;

import android.util.Base64;

import com.brinolix.opsgenie.security.key.generator.KeyPairGenerator;
import com.brinolix.opsgenie.security.key.store.KeyPairStore;

import javax.crypto.Cipher;

class CommonEncrypterImpl {
    protected KeyPairStore keyPairStore;
    protected KeyPairGenerator keyPairGenerator;

    public CommonEncrypterImpl(KeyPairStore keyPairStore, KeyPairGenerator keyPairGenerator) throws Exception {
        this.keyPairStore = keyPairStore;
        this.keyPairGenerator = keyPairGenerator;
    }

    /**
     * A new Cipher is built and the key pair is fetched on every call, so no cipher state is
     * shared between calls. Base64.DEFAULT output may contain line breaks.
     */
    public String encryptString(String stringToEncrypt) throws Exception {
        Cipher cipher = keyPairGenerator.createCipher();
        cipher.init(Cipher.ENCRYPT_MODE, keyPairStore.getKeyPair().getPublic());
        return Base64.encodeToString(cipher.doFinal(stringToEncrypt.getBytes("UTF-8")), Base64.DEFAULT);
    }

    public String decryptString(String encodedStringToDecrypt) throws Exception {
        Cipher cipher = keyPairGenerator.createCipher();
        cipher.init(Cipher.DECRYPT_MODE, keyPairStore.getKeyPair().getPrivate());
        return new String(cipher.doFinal(Base64.decode(encodedStringToDecrypt, Base64.DEFAULT)), "UTF-8");
    }

}
