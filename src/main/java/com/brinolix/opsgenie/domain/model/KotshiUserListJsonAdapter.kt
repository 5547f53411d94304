/*
 * Converts UserList to and from a JSON object that holds a users array, read through a Moshi
 * list-of-User adapter, and an integer userCount. Both fields are required: reading throws one
 * JsonDataException that names each field that is absent or null, with the reader path appended.
 * Unknown keys are skipped.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiUserListJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UserList>("KotshiJsonAdapter(UserList)") {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "userCount")

  private val listOfUserAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "users")

  override fun fromJson(reader: JsonReader): UserList? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var users: List<User>? = null
    var userCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> users = listOfUserAdapter.fromJson(reader)
        // A JSON null is skipped rather than passed to nextInt, so it leaves userCount null and is
        // reported by the required check below.
        1 -> { if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            userCount = reader.nextInt()
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var message: StringBuilder? = null
    if (users == null) {
      message = message.appendNullableError("users")
    }
    // For example, {"users": []} passes the users check but fails this one, so the exception names
    // only userCount.
    if (userCount == null) {
      message = message.appendNullableError("userCount")
    }
    if (message != null) {
      message.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(message.toString())
    }

    // The casts only drop nullability that the checks above have already ruled out.
    return UserList(
        users = users as List<User>,
        userCount = userCount as Int
    )
  }

  override fun toJson(writer: JsonWriter, value: UserList?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("users")
    listOfUserAdapter.toJson(writer, value.users)

    writer.name("userCount")
    // userCount is written as it stands; it is not compared with the size of users, either here or
    // when reading.
    writer.value(value.userCount)

    writer.endObject()
  }
}
