/*
 * Implements Storage over a SharedPreferenceStore opened under the given name, which defaults to
 * EMOJI_PREFERENCES, wrapping each raw key with asStringKey so every value goes through
 * string-typed keys.
 */
package com.atlassian.mobilekit.module.emoji

import android.content.Context
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

class DiskStorage @JvmOverloads constructor(context: Context, val name: String = "EMOJI_PREFERENCES") : Storage {
    private val preferences = SharedPreferenceStore(context, name)

    override fun putString(key: String, value: String?) {
        preferences.put(key.asStringKey(), value)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // Whenever the store yields null, whether the key is absent or holds no value,
        // defaultValue is returned instead.
        return preferences.get(key.asStringKey()) ?: defaultValue
    }

    override fun delete(key: String) {
        preferences.remove(key.asStringKey())
    }

    override fun clearAll() {
        preferences.removeAll()
    }
}
