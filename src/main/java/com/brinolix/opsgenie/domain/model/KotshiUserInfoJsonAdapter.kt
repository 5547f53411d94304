/*
 * Converts UserInfo to and from a JSON object with twenty-one keys through Moshi's streaming API.
 * fromJson reads each known key into a nullable local and skips unknown keys. It delegates the two
 * string lists, the team list and extendedRole to adapters obtained from the Moshi instance. After
 * the object closes, it rejects input lacking a userId. It then picks the primary constructor when
 * a non-null extendedRole was read, or else Kotlin's default-argument constructor, located by
 * reflection and cached in defaultConstructor. toJson writes the same keys in the order options
 * lists them.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor

@Suppress("MoveLambdaOutsideParentheses", "DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "DuplicatedCode", "SpellCheckingInspection") class KotshiUserInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UserInfo>("KotshiJsonAdapter(UserInfo)")
{
  /**
   * Two adapters for the same List<String> type are kept, one for each list key.
   */
  private val emailAddressesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "emailAddresses")

  private val phoneNumbersAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "phoneNumbers")

  /**
   * Team elements are parsed by whatever adapter Moshi supplies for Team. A JSON null for "teams"
   * is handled by this list adapter, not by a peek check.
   */
  private val teamsAdapter: JsonAdapter<List<Team>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java), emptySet(), "teams")

  private val extendedRoleAdapter: JsonAdapter<UserExtendedRole> =
      moshi.adapter(UserExtendedRole::class.java, emptySet(), "extendedRole")

  /**
   * selectName returns each key's position here, from 0 for "customerName" to 20 for
   * "atlassianAccountId". The when branches below are numbered to match, so inserting a key means
   * renumbering them and shifting the extendedRole mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerName", "email", "emailAddresses", "fullName",
      "locale", "localeId", "passwordSet", "pendingNewUsername", "phoneNumbers", "role", "skypeUsername", "ssoEnabled",
      "timezone", "timezoneId", "timezoneOffset", "userId", "teams", "admin", "owner", "extendedRole",
      "atlassianAccountId")

  @Volatile
  private var defaultConstructor: Constructor<UserInfo>? = null

  override fun fromJson(reader: JsonReader): UserInfo? {
    // A JSON null in place of the object yields null rather than an instance.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UserInfo>()

    var customerName: String? = null
    var email: String? = null
    var emailAddresses: List<String>? = null
    var fullName: String? = null
    var locale: String? = null
    var localeId: String? = null
    var passwordSet: Boolean? = null
    var pendingNewUsername: String? = null
    var phoneNumbers: List<String>? = null
    var role: String? = null
    var skypeUsername: String? = null
    var ssoEnabled: Boolean? = null
    var timezone: String? = null
    var timezoneId: String? = null
    var timezoneOffset: Int? = null
    var userId: String? = null
    var teams: List<Team>? = null
    var admin: Boolean? = null
    var owner: Boolean? = null
    var extendedRole: UserExtendedRole? = null
    var atlassianAccountId: String? = null
    // All bits start set. Only the extendedRole branch ever clears one: bit 19, matching its
    // position 19.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Explicit nulls are skipped and leave the local at null, so for these keys a JSON null
          // and a missing key give the same result.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerName = reader.nextString()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            email = reader.nextString()
          }
        }
        2 -> {
          emailAddresses = emailAddressesAdapter.fromJson(reader)
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            fullName = reader.nextString()
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            locale = reader.nextString()
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            localeId = reader.nextString()
          }
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextBoolean accepts only a JSON true or false; a string such as "true" makes Moshi
            // throw JsonDataException.
            passwordSet = reader.nextBoolean()
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            pendingNewUsername = reader.nextString()
          }
        }
        8 -> {
          phoneNumbers = phoneNumbersAdapter.fromJson(reader)
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            role = reader.nextString()
          }
        }
        10 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            skypeUsername = reader.nextString()
          }
        }
        11 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            ssoEnabled = reader.nextBoolean()
          }
        }
        12 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            timezone = reader.nextString()
          }
        }
        13 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            timezoneId = reader.nextString()
          }
        }
        14 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt throws rather than truncating when the value is fractional or outside the
            // Int range.
            timezoneOffset = reader.nextInt()
          }
        }
        15 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            userId = reader.nextString()
          }
        }
        16 -> {
          teams = teamsAdapter.fromJson(reader)
        }
        17 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            admin = reader.nextBoolean()
          }
        }
        18 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            owner = reader.nextBoolean()
          }
        }
        19 -> {
          extendedRole = extendedRoleAdapter.fromJson(reader)
          // A null role leaves the constructor default in place.
          if (extendedRole != null) {
            // Bit 19 is 0x80000. Example: a non-null role leaves mask0 at 0xfff7ffff, which is
            // exactly the value tested after the loop.
            mask0 = mask0 and 0xfff7ffff.toInt()
          }
        }
        20 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            atlassianAccountId = reader.nextString()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are collected in a builder so that each missing required key can be appended; userId
    // is the only key checked.
    var errorBuilder: StringBuilder? = null
    if (userId == null) {
      errorBuilder = errorBuilder.appendNullableError("userId")
    }
    if (errorBuilder != null) {
      // The message ends with the reader's path, so a failure inside a larger document points at
      // this object.
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }
    // Equality holds only when a non-null extendedRole was read, which makes the extendedRole!!
    // below hold. userId!! holds because the check above threw otherwise.
    return if (mask0 == 0xfff7ffff.toInt()) {
      UserInfo(
          customerName = customerName,
          email = email,
          emailAddresses = emailAddresses,
          fullName = fullName,
          locale = locale,
          localeId = localeId,
          passwordSet = passwordSet,
          pendingNewUsername = pendingNewUsername,
          phoneNumbers = phoneNumbers,
          role = role,
          skypeUsername = skypeUsername,
          ssoEnabled = ssoEnabled,
          timezone = timezone,
          timezoneId = timezoneId,
          timezoneOffset = timezoneOffset,
          userId = userId!!,
          teams = teams,
          admin = admin,
          owner = owner,
          extendedRole = extendedRole!!,
          atlassianAccountId = atlassianAccountId
      )
    } else {
      // Reached when extendedRole was missing or null. mask0 is then still -1, so bit 19 tells the
      // constructor to use extendedRole's declared default. The parameter types must follow
      // UserInfo's declared order, with boxed Boolean and Integer for the nullable primitives,
      // then the int mask and the marker.
      val localConstructor: Constructor<UserInfo> = this.defaultConstructor ?:
          UserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Integer::class.javaObjectType, String::class.java,
          List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, UserExtendedRole::class.java,
          String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also { this.defaultConstructor = it
              }
      // The trailing null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(
          customerName,
          email,
          emailAddresses,
          fullName,
          locale,
          localeId,
          passwordSet,
          pendingNewUsername,
          phoneNumbers,
          role,
          skypeUsername,
          ssoEnabled,
          timezone,
          timezoneId,
          timezoneOffset,
          userId,
          teams,
          admin,
          owner,
          extendedRole,
          atlassianAccountId,
          mask0,
          null
      )
    }
  }

  /**
   * Nullable values go straight to the writer, so a null property becomes a JSON null or is
   * dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: UserInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("customerName")
    writer.value(value.customerName)
    writer.name("email")
    writer.value(value.email)
    writer.name("emailAddresses")
    emailAddressesAdapter.toJson(writer, value.emailAddresses)
    writer.name("fullName")
    writer.value(value.fullName)
    writer.name("locale")
    writer.value(value.locale)
    writer.name("localeId")
    writer.value(value.localeId)
    writer.name("passwordSet")
    writer.value(value.passwordSet)
    writer.name("pendingNewUsername")
    writer.value(value.pendingNewUsername)
    writer.name("phoneNumbers")
    phoneNumbersAdapter.toJson(writer, value.phoneNumbers)
    writer.name("role")
    writer.value(value.role)
    writer.name("skypeUsername")
    writer.value(value.skypeUsername)
    writer.name("ssoEnabled")
    writer.value(value.ssoEnabled)
    writer.name("timezone")
    writer.value(value.timezone)
    writer.name("timezoneId")
    writer.value(value.timezoneId)
    writer.name("timezoneOffset")
    writer.value(value.timezoneOffset)
    writer.name("userId")
    writer.value(value.userId)
    writer.name("teams")
    teamsAdapter.toJson(writer, value.teams)
    writer.name("admin")
    writer.value(value.admin)
    writer.name("owner")
    writer.value(value.owner)
    writer.name("extendedRole")
    // extendedRole is written through its adapter, like the three lists, rather than with
    // writer.value.
    extendedRoleAdapter.toJson(writer, value.extendedRole)
    writer.name("atlassianAccountId")
    writer.value(value.atlassianAccountId)
    writer.endObject()
  }
}
