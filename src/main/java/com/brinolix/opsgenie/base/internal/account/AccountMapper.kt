/*
 * Converts accounts between the domain model and the database entity, flattening the nested
 * customer into columns and protecting the token with the encryption provider. Writing encrypts
 * and reading decrypts. A flag stored beside the token records which form was saved, so the
 * reverse step knows whether to decrypt.
 */
package com.brinolix.opsgenie.base.internal.account

import com.atlassian.mobilekit.model.Result
import com.brinolix.opsgenie.base.internal.db.rawString
import com.brinolix.opsgenie.base.internal.db.toMigratedString
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider

internal class AccountMapper(private val encryptionProvider: EncryptionProvider) {

    fun to(obj: Account): AccountEntity {
        // Only a logged-in account with a non-empty token keeps it; a logged-out account is stored
        // with an empty token, so its token is lost on a round trip. If encryption fails, the
        // plain token is saved with the flag false instead of failing the write.
        val opsgenieToken = if (obj.isLoggedIn && obj.token.isNotEmpty()) {
            when (val result = encryptionProvider.encrypt(obj.token)) {
                is Result.Success -> OpsgenieTokenEntity(result.value, true)
                is Result.Error -> OpsgenieTokenEntity(obj.token, false)
            }
        } else {
            OpsgenieTokenEntity("", false)
        }

        return AccountEntity(
            userId = obj.userId,
            username = obj.username,
            token = opsgenieToken,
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

    fun from(obj: AccountEntity): Account {
        val token = obj.token

        // Mirrors to(). Logged out or empty yields an empty token, and an unencrypted flag returns
        // the value as stored. A failed decryption falls back to the stored value instead of
        // throwing.
        val decryptedToken = if (obj.isLoggedIn && token.value.isNotEmpty()) {
            if (!token.encrypted)
                token.value
            else {
                when (val result = encryptionProvider.decrypt(token.value)) {
                    is Result.Success -> result.value
                    is Result.Error -> token.value
                }
            }
        } else {
            ""
        }

        return Account(
            userId = obj.userId,
            username = obj.username,
            token = decryptedToken,
            isLoggedIn = obj.isLoggedIn,
            isCurrent = obj.isCurrent,
            receivedDate = obj.receivedDate,
            customer = Customer(
                id = obj.customerId,
                name = obj.customerName,
                domain = obj.customerDomain,
                baseUrl = obj.customerBaseUrl,
                regionUrl = obj.customerRegionUrl,
                atlassianCloudId = obj.atlassianCloudId.toMigratedString()
            ),
            atlassianLocalAuthId = obj.atlassianLocalAuthId,
            atlassianAccountId = obj.atlassianAccountId.toMigratedString()
        )
    }
}
