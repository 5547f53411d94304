/*
 * Converts AccountsResponse to and from JSON with Moshi. Writing emits an object whose only key is
 * accounts. Reading walks the object, hands the accounts value to a list adapter built once at
 * construction, and ignores every other key. It throws JsonDataException when accounts is missing
 * or null, while a top-level JSON null reads as null.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.RemoteAccount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * ```
 * {
 *   "accounts": [
 *     RemoteAccount
 *   ]
 * }
 * ```
 */
internal class KotshiAccountsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<AccountsResponse>("KotshiJsonAdapter(AccountsResponse)") {
  private val accountsAdapter: JsonAdapter<List<RemoteAccount>> = moshi.adapter<List<RemoteAccount>>(Types.newParameterizedType(List::class.java, RemoteAccount::class.java), emptySet(), "accounts")

  private val options: JsonReader.Options = JsonReader.Options.of("accounts")

  override fun toJson(writer: JsonWriter, value: AccountsResponse?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("accounts")
      accountsAdapter.toJson(writer, value.accounts)
      writer.endObject()
    }
  }

  override fun fromJson(reader: JsonReader): AccountsResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<AccountsResponse>()
    }
    var _accounts: List<RemoteAccount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for accounts and -1 for any name not in options. An unlisted name is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
          // If accounts appears twice, the later value overwrites the earlier one.
          _accounts = accountsAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var message: StringBuilder? = null
    // A missing key and an explicit null both leave _accounts null and fail here. This is why the
    // !! below cannot throw.
    if (_accounts == null) message = message.appendNullableError("accounts")
    if (message != null) {
      message.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(message.toString())
    }

    return AccountsResponse(
        accounts = _accounts!!
    )
  }
}
