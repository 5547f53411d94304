/*
 * Reads, checks and deletes a key pair that lives in the Android keystore under one fixed alias.
 * The constructor loads the keystore, and the other methods need that load to have happened.
 * putKeyPair does nothing, because the key generator already writes the entry into the keystore.
 */
package com.brinolix.opsgenie.security.key.store;

import com.brinolix.opsgenie.security.KeyPairNotFoundException;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public class KeyStoreBasedKeyPairStore implements KeyPairStore {

    // TODO : Do not hard code string, move it res/values/string.xml
    private static final String KEY_STORE_NAME = "AndroidKeyStore";
    private static final String ALIAS = "AndroidKeyStore";
    private KeyStore keyStore;

    public KeyStoreBasedKeyPairStore()
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
        this.keyStore = KeyStore.getInstance(KEY_STORE_NAME);
        // A KeyStore must be loaded before any entry is read; a null parameter is the standard way
        // to load the Android keystore.
        this.keyStore.load(null);
    }

    @Override
    public void putKeyPair(KeyPair keyPair) {
        // This is KeyStore based implemtation. Our public and private keys are kept in this keystore with KEY_STORE_NAME.
    }

    @Override
    public KeyPair getKeyPair() throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException, KeyPairNotFoundException {
        try {
            // The cast throws if the alias holds some other kind of entry; the catch below turns
            // that into KeyPairNotFoundException.
            final KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(ALIAS, null);
            if (keyEntry == null || keyEntry.getCertificate() == null) {
                throw new KeyPairNotFoundException("Key entry was not found");
            }
            return new KeyPair(keyEntry.getCertificate().getPublicKey(), keyEntry.getPrivateKey());
        } catch (Throwable th) {
            // Every Throwable ends up here, including the not-found exception thrown just above,
            // so callers get this message with the real cause attached.
            throw new KeyPairNotFoundException("Error occured while retrieving keypair", th);
        }
    }

    @Override
    public void deleteKeyPair() throws KeyStoreException {
        keyStore.deleteEntry(ALIAS);
    }

    @Override
    public boolean containsKeyPair() throws KeyStoreException {
        return keyStore.containsAlias(ALIAS);
    }
}
