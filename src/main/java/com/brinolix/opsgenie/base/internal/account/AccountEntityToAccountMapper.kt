/*
 * Converts a stored AccountEntity into the Account model. It decrypts the token through
 * EncryptionProvider when the entity marks it as encrypted, copies the other fields, and groups
 * the customer columns into a Customer.
 */
package com.brinolix.opsgenie.base.internal.account

import com.atlassian.mobilekit.model.Result
import com.brinolix.opsgenie.base.internal.db.toMigratedString
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider
import com.brinolix.opsgenie.base.util.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountEntityToAccountMapper @Inject constructor(
    private val encryptionProvider: EncryptionProvider
) : Mapper<AccountEntity, Account> {

    override fun map(obj: AccountEntity): Account {
        // Stays empty when the account is logged out or the stored token is empty, so a logged-out
        // Account never carries a token.
        var token = ""
        if (obj.isLoggedIn && obj.token.value.isNotEmpty()) {
            // The encrypted flag picks the path: true sends the value through decrypt, and false
            // returns it exactly as stored.
            token = if (obj.token.encrypted) {
                when (val result = encryptionProvider.decrypt(obj.token.value)) {
                    is Result.Success -> result.value
                    is Result.Error -> obj.token.value // some decrypter problem
                }
            } else {
                obj.token.value
            }
        }

        // Cloud and account ids pass through toMigratedString here, while
        // AccountToAccountEntityMapper writes them back with rawString.
        return Account(
            userId = obj.userId,
            username = obj.username,
            token = token,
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
