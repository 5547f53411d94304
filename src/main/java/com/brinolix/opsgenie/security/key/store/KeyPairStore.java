package com.brinolix.opsgenie.security.key.store;

import com.brinolix.opsgenie.security.KeyPairNotFoundException;

import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;

/**
 * Holds at most one key pair. There is no per-key name, so every call refers to the same pair. An
 * implementation may ignore putKeyPair when the pair already lives in the store that created it.
 */
public interface KeyPairStore {

    /**
     * Save keypair to the underlying store
     *
     * @param keyPair Keypair to be saved
     */
    void putKeyPair(KeyPair keyPair);

    /**
     * @return Keypair from the store,
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     */
    KeyPair getKeyPair()
            throws UnrecoverableEntryException, NoSuchAlgorithmException,
            KeyStoreException, InvalidKeySpecException, KeyPairNotFoundException;

    /**
     * Removes the keypair from the underlying store
     *
     * @throws KeyStoreException
     */
    void deleteKeyPair()
            throws KeyStoreException;

    /**
     * Checks if the underlying store contains a keypair
     *
     * @return true if a keypair is stored
     * @throws KeyStoreException
     */
    boolean containsKeyPair() throws KeyStoreException;
}
