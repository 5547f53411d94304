/*
 * Splits a JWT into header, payload and signature when constructed, and can return the payload
 * decoded as UTF-8 text. Each extract method splits the string again and takes one index, turning
 * any failure into a JwtInitializationException whose error names that part. The parts are only
 * stored; no signature is checked.
 */
package com.atlassian.mobilekit.module.core;

import android.util.Base64;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class JwtUtils {
    public static final String TAG = "JwtUtils";
    private String header;
    private String payload;
    private String signature;

    public JwtUtils(String jwt) throws JwtInitializationException {
        // The extractions run in this order, so the first missing part decides the error. For
        // example, "a.b." splits to [a, b] because split drops trailing empty strings, so header
        // and payload succeed and index 2 fails with NO_SIGNATURE. A null token fails at the
        // header.
        this.header = extractHeader(jwt);
        this.payload = extractPayload(jwt);
        this.signature = extractSignature(jwt);
    }

    private static String[] splitJwtComponents(String jwt) {
        return jwt.split("\\.");
    }

    private static String extractHeader(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[0];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract header");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_HEADER);
        }
    }

    private static String extractPayload(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[1];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract payload");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_PAYLOAD);
        }
    }

    private static String extractSignature(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[2];
        } catch (Exception e) {
            Sawyer.unsafe.e("JwtUtils", e, "Failed to extract signature");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_SIGNATURE);
        }
    }

    public String getDecodedPayload() throws UnsupportedEncodingException {
        // Flag 8 is Base64.URL_SAFE, which matches the URL-safe alphabet of JWT parts. A malformed
        // payload makes decode throw IllegalArgumentException.
        return new String(Base64.decode(this.payload, 8), StandardCharsets.UTF_8);
    }
}
