/*
 * Keeps, in a preference store, the remote ids of accounts recorded for failed login attempts. All
 * ids are stored under one fixed key as a FailedLoginAttempts value. Adding and removing share one
 * read-modify-write step, while reading treats a missing entry as an empty list.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject

class FailedLoginAttemptStoreImpl @Inject constructor(private val store: PreferenceStore) :
    FailedLoginAttemptStore {

    /**
     * Duplicates are not checked, so adding the same id twice stores it twice.
     */
    override fun addAccount(remoteId: String) {
        mutateAccounts { it + remoteId }
    }

    /**
     * List minus drops only the first matching entry. An absent id writes the list back unchanged.
     */
    override fun removeAccount(remoteId: String) {
        mutateAccounts { it - remoteId }
    }

    private fun mutateAccounts(mutation: (List<String>) -> List<String>) {
        // The read, the mutation and the put all run inside one withLock block.
        store.withLock {
            val remoteIds = store[FAILED_LOGIN_ATTEMPTS_KEY]?.remoteIds ?: emptyList()
            val newIds = mutation(remoteIds)
            store.put(FAILED_LOGIN_ATTEMPTS_KEY, FailedLoginAttempts(newIds))
        }
    }

    override fun getAllAccounts(): List<String> {
        return store[FAILED_LOGIN_ATTEMPTS_KEY]?.remoteIds ?: emptyList()
    }

    private companion object {
        private val FAILED_LOGIN_ATTEMPTS_KEY = Key(
            "failed_login_attempts",
            FailedLoginAttempts::class.java
        )
    }
}
