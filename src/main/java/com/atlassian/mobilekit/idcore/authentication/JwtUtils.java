/*
 * Construction splits the token once for each segment and fails with a JwtInitializationException
 * naming the first segment that is absent. Only the payload is read back, by Base64url-decoding it
 * into UTF-8 text. The parsed parts are held in fields, so one instance represents one token.
 */
package com.atlassian.mobilekit.idcore.authentication;

import android.util.Base64;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Splits a JWT into its header, payload and signature and decodes the payload.
 */

public class JwtUtils {
    public static final String TAG = "JwtUtils";

    private String header;
    private String payload;
    private String signature;

    /**
     * The header is extracted first, so a null token reports NO_HEADER; a token with fewer
     * segments reports the first one that is missing.
     */
    public JwtUtils(String jwt) throws JwtInitializationException {
        header    = extractHeader(jwt);
        payload   = extractPayload(jwt);
        signature = extractSignature(jwt);
    }

    private static String[] splitJwtComponents(String jwt) {
        final String regex = "\\.";
        // split drops trailing empty strings, so "a.b." yields two parts and fails as
        // NO_SIGNATURE; segments beyond the third are ignored.
        return jwt.split(regex);
    }

    private static String extractHeader(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[0];
        } catch (Exception e) {
            // The original exception is only logged; the thrown exception carries just the error
            // tag, not the cause.
            Sawyer.unsafe.e(TAG, e, "Failed to extract header");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_HEADER);
        }
    }

    private static String extractPayload(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[1];
        } catch (Exception e) {
            Sawyer.unsafe.e(TAG, e, "Failed to extract payload");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_PAYLOAD);
        }
    }

    private static String extractSignature(String jwt) throws JwtInitializationException {
        try {
            return splitJwtComponents(jwt)[2];
        } catch (Exception e) {
            Sawyer.unsafe.e(TAG, e, "Failed to extract signature");
            throw new JwtInitializationException(JwtInitializationException.JwtInitializationError.NO_SIGNATURE);
        }
    }

    public String getDecodedPayload() throws UnsupportedEncodingException {
        // Uses the URL-safe alphabet that JWT segments use; malformed Base64 makes Android's
        // decoder throw IllegalArgumentException.
        return new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
