package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

/**
 * A use case to update the tokens of an account.
 */
public interface UpdateTokensForSignedInAccount {
    /**
     * @param accountId Local account ID.
     * @param existingTokens Existing tokens to be updated.
     * @param newTokens New tokens.
     */
    public suspend operator fun invoke(
        accountId: LocalAccountId,
        existingTokens: AuthTokenOAuth,
        newTokens: AuthTokenOAuth,
    ): AuthToken
}
