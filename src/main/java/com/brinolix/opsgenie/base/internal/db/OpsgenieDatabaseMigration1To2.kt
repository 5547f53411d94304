/*
 * Moves the database from version 1 to 2. It first creates the users table, then runs every
 * non-empty stored token through DatabaseEncryptionMigration and writes the outcome back to that
 * token's account. Tokens are collected into a map keyed by user_id before any update, so the
 * updates run only after the query cursor is closed.
 */
package com.brinolix.opsgenie.base.internal.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brinolix.opsgenie.base.internal.account.DatabaseEncryptionMigration
import com.brinolix.opsgenie.base.internal.account.EncryptionMigrationResult
import javax.inject.Inject

/**
 * Version 2 re-encrypts the stored tokens with the new encryption. A token that cannot be
 * encrypted again is kept as plain text; one that cannot be decrypted logs its account out.
 */
class OpsgenieDatabaseMigration1To2 @Inject constructor(
    private val migration: DatabaseEncryptionMigration
) : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Matches the users definition in OpsgenieDatabase_Impl column for column; any difference
        // would fail the schema validation that Room runs after the migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `jsm_status` TEXT NOT NULL, PRIMARY KEY(`user_id`))")
        val tokens = mutableMapOf<String, String>()
        // Accounts whose token is already empty are not read, so their token and flags stay as
        // they are.
        db.query("SELECT user_id, token_value FROM accounts WHERE token_value <> ''").use { cursor ->
            while (cursor.moveToNext()) {
                tokens[cursor.getString(0)] = cursor.getString(1)
            }
        }
        // Each outcome sets token_encrypted to match what is now stored. It is 1 for newly
        // encrypted text and 0 for the plain text kept when encryption fails. When decryption
        // fails the token is emptied and the account is marked neither logged in nor current.
        tokens.forEach { (userId, token) ->
            when (val result = migration.migrateEncryption(token)) {
                is EncryptionMigrationResult.Success -> db.execSQL(
                    "UPDATE accounts SET token_value = ?, token_encrypted = 1 WHERE user_id = ?",
                    arrayOf(result.encryptedText, userId)
                )
                is EncryptionMigrationResult.EncryptFailed -> db.execSQL(
                    "UPDATE accounts SET token_value = ?, token_encrypted = 0 WHERE user_id = ?",
                    arrayOf(result.decryptedText, userId)
                )
                is EncryptionMigrationResult.DecryptFailed -> db.execSQL(
                    "UPDATE accounts SET token_value = '', token_encrypted = 0, is_logged_in = 0, is_current = 0 WHERE user_id = ?",
                    arrayOf(userId)
                )
            }
        }
    }
}
