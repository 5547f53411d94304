package com.atlassian.mobilekit.module.authentication.utils

import javax.inject.Inject

/**
 * Compares email addresses either ignoring case entirely or following RFC5321,
 * where the local-part "username" is case-sensitive.
 */
@Suppress("kotlin:S6518")
class EmailAddressComparator @Inject constructor() {
    /**
     * A null againstEmail never matches.
     */
    fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean = true): Boolean {
        return when {
            againstEmail == null -> false
            ignoreCase -> atlassianEmailCompare(emailAddress, againstEmail)
            else -> rfc5321EmailCompare(emailAddress, againstEmail, ignoreCase)
        }
    }

    /**
     * Custom implementation of email validation.
     * Validate [emailAddress] against [againstEmail] ignoring cases.
     */
    private fun atlassianEmailCompare(emailAddress: String, againstEmail: String) =
        emailAddress.equals(againstEmail, ignoreCase = true)

    /**
     * RFC5321, local-part "username" is case-sensitive (e.g., "User1" is different from "user1").
     *  Specifically "Username@example.com" is supposed to be different from "username@example.com" because the specification
     *  claims that the username portions are case-sensitive:
     */
    private fun rfc5321EmailCompare(emailAddress: String, againstEmail: String, ignoreCase: Boolean): Boolean {
        if (AT !in emailAddress || AT !in againstEmail) return false
        val (username, domain) = getUsernameAndDomain(emailAddress)
        val (usernameAgainst, domainAgainst) = getUsernameAndDomain(againstEmail)

        val usernameEqual = username.equals(usernameAgainst, ignoreCase = ignoreCase)
        val domainEqual = domain.equals(domainAgainst, ignoreCase = true)

        return usernameEqual && domainEqual
    }

    private fun getUsernameAndDomain(emailAddress: String): Pair<String, String> {
        val atIndex = emailAddress.lastIndexOf(AT)
        val username = emailAddress.substring(startIndex = 0, endIndex = atIndex)
        val domain = emailAddress.substring(startIndex = atIndex + 1)
        return Pair(username, domain)
    }

    companion object {
        private const val AT = '@'
    }
}
