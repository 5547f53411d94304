/*
 * Models the rows of a note list as one AddNote entry plus content rows. Content rows share id,
 * index, date and owner and differ as Decrypted, Encrypted or Error, and only Decrypted holds note
 * text.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

sealed class AlertDetailNoteItem {
    abstract val key: String

    object AddNote : AlertDetailNoteItem() {
        override val key = "add_note"
    }

    sealed class Content : AlertDetailNoteItem() {
        abstract val id: String
        abstract val index: Int
        abstract val date: String
        abstract val owner: String

        /**
         * The key is the id itself, so two content rows with the same id share a key, even across
         * subclasses.
         */
        override val key: String
            get() = id

        data class Decrypted(
            override val id: String,
            override val index: Int,
            override val date: String,
            override val owner: String,
            val note: String
        ) : Content()

        data class Encrypted(
            override val id: String,
            override val index: Int,
            override val date: String,
            override val owner: String
        ) : Content()

        data class Error(
            override val id: String,
            override val index: Int,
            override val date: String,
            override val owner: String
        ) : Content()
    }
}
