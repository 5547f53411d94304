package com.atlassian.mobilekit.module.authentication.tokens

/**
 * An enumeration class to define the set of Action Subjects used in tracking token related events.
 *
 * Action Subjects are objects/entities acted upon in terms of resources
 */
enum class AuthTokenActionSubject(val subjectName: String) {
    /**
     * subjectName is the subject string sent with each event; the REST API strings carry a
     * "mobile" prefix that their constant names do not.
     */
    NONE_SUBJECT("none"),
    BUTTON("button"),
    ERROR("error"),
    PROGRESS("progress"),
    OAUTHTOKENS("oauthTokens"),
    DEVICE("device"),
    LOGIN_ACCOUNT("loginAccount"),
    OAUTH_REFRESH_TOKEN_REST_API("mobileOAuthRefreshTokenRestApi"),
    OAUTH_CREATE_SESSION_REST_API("mobileOAuthCreateSessionRestApi"),
    OAUTH_LOGOUT_REST_API("mobileOAuthLogoutRestApi"),
    BROWSER("browser");
}
