package com.atlassian.mobilekit.module.authentication.openid

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * CodeVerifierUtils is a utility class to generate OAuth 2.0 PKCE code verifiers & challenges,
 * using the "S256" method.
 */
internal class CodeVerifierUtils {
    /**
     * The PKCE code verifier
     */
    val codeVerifier: String = generateCodeVerifier()

    /**
     * Generates the challenge code based on the PKCE verifier code.
     */
    fun generateCodeChallenge(): String {
        // codeVerifier is fixed when the instance is created, so every challenge from one instance
        // matches its verifier.
        val digest = MessageDigest.getInstance("SHA-256")
        // The verifier is base64url text, so this charset gives one byte per character, the same
        // as ASCII.
        digest.update(codeVerifier.toByteArray(charset("ISO_8859_1")))
        // Uses the same flags as the verifier, so the 32-byte digest becomes 43 unpadded URL-safe
        // characters.
        return Base64.encodeToString(digest.digest(), PKCE_ENCODE_FLAGS)
    }

    /**
     * Generates a new code verifier, using a cryptographically random string generator.
     */
    private fun generateCodeVerifier(): String {
        val verifierBytes = ByteArray(DEFAULT_CODE_VERIFIER_ENTROPY)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(verifierBytes)
        return Base64.encodeToString(verifierBytes, PKCE_ENCODE_FLAGS)
    }

    companion object {
        // Number of random bytes; 64 bytes encode to 86 characters, within the 43-128 characters allowed for a code verifier
        const val DEFAULT_CODE_VERIFIER_ENTROPY = 64

        // Base64 encoding options: URL_SAFE (-_) + NO_WRAP + NO_PADDING (remove =)
        const val PKCE_ENCODE_FLAGS = Base64.URL_SAFE or
            Base64.NO_WRAP or
            Base64.NO_PADDING
    }
}
