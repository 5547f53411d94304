/*
 * Converts an Account into the AccountEntity stored in the database, the reverse of
 * AccountEntityToAccountMapper. The token is encrypted through EncryptionProvider and wrapped in
 * OpsgenieTokenEntity with a flag saying whether encryption succeeded. Id fields are unwrapped
 * with rawString.
 */
package com.brinolix.opsgenie.base.internal.account

import com.atlassian.mobilekit.model.Result
import com.brinolix.opsgenie.base.internal.db.rawString
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider
import com.brinolix.opsgenie.base.util.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountToAccountEntityMapper @Inject constructor(
    private val encryptionProvider: EncryptionProvider
) : Mapper<Account, AccountEntity> {

    override fun map(obj: Account): AccountEntity {
        return AccountEntity(
            userId = obj.userId,
            username = obj.username,
            token = if (obj.isLoggedIn && obj.token.isNotEmpty()) {
                // If encryption fails, the plain token is kept with the flag set to false, and the
                // reading mapper then returns it unchanged instead of decrypting it.
                when (val result = encryptionProvider.encrypt(obj.token)) {
                    is Result.Success -> OpsgenieTokenEntity(result.value, true)
                    is Result.Error -> OpsgenieTokenEntity(obj.token, false) // at least we have the token
                }
            } else {
                // Logged-out accounts and empty tokens are stored as an empty, unencrypted token.
                OpsgenieTokenEntity("", false)
            },
            isLoggedIn = obj.isLoggedIn,
            isCurrent = obj.isCurrent,
            receivedDate = obj.receivedDate,
            customerId = obj.customer.id,
            customerName = obj.customer.name,
            customerDomain = obj.customer.domain,
            customerBaseUrl = obj.customer.baseUrl,
            customerRegionUrl = obj.customer.regionUrl,
            atlassianLocalAuthId = obj.atlassianLocalAuthId,
            atlassianAccountId = obj.atlassianAccountId.rawString(),
            atlassianCloudId = obj.customer.atlassianCloudId.rawString()
        )
    }
}
