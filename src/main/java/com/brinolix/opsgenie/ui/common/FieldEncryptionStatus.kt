package com.brinolix.opsgenie.ui.common

/**
 * Stores the status of the encryption process for the views that are displaying encrypted/decrypted data.
 */
enum class FieldEncryptionStatus {
    Encrypted,
    Decrypted,
    /**
     * Set when encrypting or decrypting the field's data failed.
     */
    Error
}
