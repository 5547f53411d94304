/*
 * Turns a string into its MD5 digest, written as 32 lowercase hexadecimal characters.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    private static final String TAG = "HashUtils";

    public static String getMd5Hash(String message) throws NoSuchAlgorithmException {
        Sawyer.safe.d(TAG, "Generate MD5 Hash");
        String md5 = "MD5";
        MessageDigest digest = MessageDigest.getInstance(md5);
        // getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        digest.update(message.getBytes());
        byte[] messageDigest = digest.digest();

        // Signum 1 keeps the number positive. toString(16) drops leading zeros, so a digest whose
        // first byte is 0x0A yields 31 characters, and the padding loop adds the missing zero
        // back.
        BigInteger number = new BigInteger(1, messageDigest);
        String hashText = number.toString(16);

        // Now we need to zero pad it if you actually want the full 32 chars.
        while (hashText.length() < 32) {
            hashText = "0" + hashText;
        }

        return hashText;
    }
}
