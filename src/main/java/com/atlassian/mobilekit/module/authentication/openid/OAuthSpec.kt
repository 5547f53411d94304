/*
 * Gathers the string constants used to build OAuth and OpenID authorize and token requests and to
 * read response fields. They are grouped into scopes, prompt values, parameter names, response and
 * grant types, the PKCE method, and display values.
 */
package com.atlassian.mobilekit.module.authentication.openid

/**
 * Commonly used OAuth parameters and values.
 */
object OAuthSpec {
    /* Scope values */
    const val SCOPE_OPENID = "openid"
    const val SCOPE_PROFILE = "profile"
    const val SCOPE_EMAIL = "email"
    const val SCOPE_OFFLINE_ACCESS = "offline_access"
    const val SCOPE_IDENTITY_ATLASSIAN_EXTERNAL = "identity:atlassian-external"

    /* Prompt values */
    const val PROMPT_SELECT_ACCOUNT = "select_account"

    /* OAuth parameters */
    const val PARAM_CLIENT_ID = "client_id"
    const val PARAM_DISPLAY = "display"
    const val PARAM_RESPONSE_TYPE = "response_type"
    const val PARAM_SCOPE = "scope"
    const val PARAM_REDIRECT_URI = "redirect_uri"
    const val PARAM_AUDIENCE = "audience"
    const val PARAM_LOGIN_HINT = "login_hint"
    const val PARAM_ACR_VALUES = "acr_values"
    const val PARAM_CONTINUE = "continue"
    const val PARAM_CODE_CHALLENGE_METHOD = "code_challenge_method"
    const val PARAM_CODE_CHALLENGE = "code_challenge"
    const val PARAM_STATE = "state"
    const val PARAM_PROMPT = "prompt"

    /* Response types */
    const val RESPONSE_TYPE_CODE = "code"

    /* Token request parameters */
    const val PARAM_CODE = "code"
    const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
    const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

    /* PKCE code challenge method */
    const val CHALLENGE_METHOD_SHA_256 = "S256"

    /* Response fields */
    const val ACCESS_TOKEN = "accessToken"
    const val ID_TOKEN = "idToken"
    const val REFRESH_TOKEN = "refreshToken"
    const val DISPLAY_NAME = "displayName"
    const val EMAIL = "email"

    /* Display values */
    const val DISPLAY_CONTINUE = "continue"
    const val DISPLAY_LOGIN = "login"
    /**
     * appendQueryParameterForBaseUri sends this when the flow type is LoginWithSignUp, together
     * with that flow's displayName.
     */
    const val DISPLAY_LOGIN_WITH_SIGNUP = "login_with_redirect"
    const val DISPLAY_SIGNUP = "signup"
}
