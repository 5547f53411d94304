/*
 * Converts UserInformation to and from a JSON object. Nine known keys are read through per-field
 * Moshi adapters that are built once in the constructor, and any other key is skipped. Each value
 * is collected into a local, then the seven required ones are checked together. A bit mask records
 * whether the two defaulted parameters, activeProducts and c4Migration, were supplied, and that
 * mask decides between a direct constructor call and a cached reflective one. Writing emits all
 * nine keys under the same JSON names the reader accepts.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiUserInformationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UserInformation>("KotshiJsonAdapter(UserInformation)") {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson rely on those
   * indexes, so reordering or inserting a key means renumbering them. Three keys differ from the
   * properties they fill: userRightList, planRights and mobileMenuFunctionalityList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userInfo", "customerInfo", "mobileMenuList", "userRightList", "planRights", "userMobileUIPreference", "mobileMenuFunctionalityList", "activeProducts", "c4Migration")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "activeProducts")

  private val userInfoAdapter: JsonAdapter<UserInfo> =
      moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

  private val customerInfoAdapter: JsonAdapter<CustomerInfo> =
      moshi.adapter(CustomerInfo::class.java, emptySet(), "customerInfo")

  private val nullableC4MigrationAdapter: JsonAdapter<C4Migration?> =
      moshi.adapter(C4Migration::class.java, emptySet(), "c4Migration")

  private val mobileMenuListItemListAdapter: JsonAdapter<List<MobileMenuListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MobileMenuListItem::class.java), emptySet(), "mobileMenuList")

  private val mapOfUserRightTypeBooleanAdapter: JsonAdapter<Map<UserRightType, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, UserRightType::class.java, Boolean::class.javaObjectType), emptySet(), "userRightMap")

  private val mapOfPlanRightTypeBooleanAdapter: JsonAdapter<Map<PlanRightType, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, PlanRightType::class.java, Boolean::class.javaObjectType), emptySet(), "planRightMap")

  private val userMobileUIPreferenceAdapter: JsonAdapter<UserMobileUIPreference> =
      moshi.adapter(UserMobileUIPreference::class.java, emptySet(), "userMobileUIPreference")

  private val mapOfMobileMenuFunctionalityTypeBooleanAdapter: JsonAdapter<Map<MobileMenuFunctionalityType, Boolean>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, MobileMenuFunctionalityType::class.java, Boolean::class.javaObjectType), emptySet(), "mobileMenuFunctionalityMap")

  /**
   * Caches the default-argument constructor after the first lookup; being volatile, a value set on
   * one thread is seen by others, and two first reads at once may each store an equivalent
   * constructor.
   */
  @Volatile
  private var defaultConstructor: Constructor<UserInformation>? = null

  override fun fromJson(reader: JsonReader): UserInformation? {
    // A JSON null gives a null UserInformation, not an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var userInfo: UserInfo? = null
    var customerInfo: CustomerInfo? = null
    var c4Migration: C4Migration? = null
    var mobileMenuList: List<MobileMenuListItem>? = null
    var userRightMap: Map<UserRightType, Boolean>? = null
    var planRightMap: Map<PlanRightType, Boolean>? = null
    var userMobileUIPreference: UserMobileUIPreference? = null
    var mobileMenuFunctionalityMap: Map<MobileMenuFunctionalityType, Boolean>? = null
    var activeProducts: List<String>? = null
    // Every bit set means the default is used for every parameter; bit n stands for constructor
    // parameter n, so 0x80 is activeProducts and 0x100 is c4Migration.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userInfo = userInfoAdapter.fromJson(reader)
        1 -> customerInfo = customerInfoAdapter.fromJson(reader)
        2 -> mobileMenuList = mobileMenuListItemListAdapter.fromJson(reader)
        3 -> userRightMap = mapOfUserRightTypeBooleanAdapter.fromJson(reader)
        4 -> planRightMap = mapOfPlanRightTypeBooleanAdapter.fromJson(reader)
        5 -> userMobileUIPreference = userMobileUIPreferenceAdapter.fromJson(reader)
        6 -> mobileMenuFunctionalityMap = mapOfMobileMenuFunctionalityTypeBooleanAdapter.fromJson(reader)
        7 -> { activeProducts = stringListAdapter.fromJson(reader)
            // Only a non-null value replaces the constructor default, so only then its bit is cleared
            if (activeProducts != null) {
              mask0 = mask0 and 0x80.inv()
            }
          }
        8 -> { c4Migration = nullableC4MigrationAdapter.fromJson(reader)
            // This bit is cleared whatever the adapter returns, so a present key that reads as
            // null overrides the default with null; only an absent key keeps the default.
            mask0 = mask0 and 0x100.inv()
          }
        -1 -> {
          // Consuming the value as well keeps the loop aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are accumulated, so a single exception lists every required field that was absent or
    // read as null.
    var message: StringBuilder? = null
    if (userInfo == null) {
      message = message.appendNullableError("userInfo")
    }
    if (customerInfo == null) {
      message = message.appendNullableError("customerInfo")
    }
    if (mobileMenuList == null) {
      message = message.appendNullableError("mobileMenuList")
    }
    if (userRightMap == null) {
      // This form reports both the property and the JSON key it comes from, since here they
      // differ.
      message = message.appendNullableError("userRightMap", "userRightList")
    }
    if (planRightMap == null) {
      message = message.appendNullableError("planRightMap", "planRights")
    }
    if (userMobileUIPreference == null) {
      message = message.appendNullableError("userMobileUIPreference")
    }
    if (mobileMenuFunctionalityMap == null) {
      message = message.appendNullableError("mobileMenuFunctionalityMap", "mobileMenuFunctionalityList")
    }
    if (message != null) {
      message.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(message.toString())
    }
  
    // 0xfffffe7f is -1 with bits 7 and 8 cleared, so this holds only when activeProducts was
    // non-null and the c4Migration key was present. For example, JSON without c4Migration leaves
    // mask0 at 0xffffff7f, so the reflective path runs and that parameter takes its default. The
    // casts below only drop nullability that was checked above.
    return if (mask0 == 0xfffffe7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UserInformation(
          userInfo = userInfo as UserInfo,
          customerInfo = customerInfo as CustomerInfo,
          mobileMenuList = mobileMenuList as List<MobileMenuListItem>,
          userRightMap = userRightMap as Map<UserRightType, Boolean>,
          planRightMap = planRightMap as Map<PlanRightType, Boolean>,
          userMobileUIPreference = userMobileUIPreference as UserMobileUIPreference,
          mobileMenuFunctionalityMap = mobileMenuFunctionalityMap as Map<MobileMenuFunctionalityType, Boolean>,
          activeProducts = activeProducts as List<String>,
          c4Migration = c4Migration
      )
    } else {
      // The lookup uses the nine parameter types plus the int mask and DefaultConstructorMarker,
      // which is Kotlin's default-argument constructor; a set bit makes that parameter take its
      // default regardless of the value passed.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.defaultConstructor
          ?: UserInformation::class.java.getDeclaredConstructor(UserInfo::class.java, CustomerInfo::class.java, List::class.java, Map::class.java, Map::class.java, UserMobileUIPreference::class.java, Map::class.java, List::class.java, C4Migration::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.defaultConstructor = it}
      // Reflection with default parameters passes all parameters, with the default ones being passed in as null
      localConstructor.newInstance(
          userInfo,
          customerInfo,
          mobileMenuList,
          userRightMap,
          planRightMap,
          userMobileUIPreference,
          mobileMenuFunctionalityMap,
          activeProducts,
          c4Migration,

          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Each property is written under the key the reader maps it from, so fromJson reads the output
   * back into the same properties.
   */
  override fun toJson(writer: JsonWriter, value: UserInformation?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("userInfo")
    userInfoAdapter.toJson(writer, value.userInfo)

    writer.name("customerInfo")
    customerInfoAdapter.toJson(writer, value.customerInfo)

    writer.name("mobileMenuList")
    mobileMenuListItemListAdapter.toJson(writer, value.mobileMenuList)

    writer.name("userRightList")
    mapOfUserRightTypeBooleanAdapter.toJson(writer, value.userRightMap)

    writer.name("planRights")
    mapOfPlanRightTypeBooleanAdapter.toJson(writer, value.planRightMap)

    writer.name("userMobileUIPreference")
    userMobileUIPreferenceAdapter.toJson(writer, value.userMobileUIPreference)

    writer.name("mobileMenuFunctionalityList")
    mapOfMobileMenuFunctionalityTypeBooleanAdapter.toJson(writer, value.mobileMenuFunctionalityMap)

    writer.name("activeProducts")
    stringListAdapter.toJson(writer, value.activeProducts)

    writer.name("c4Migration")
    nullableC4MigrationAdapter.toJson(writer, value.c4Migration)

    writer.endObject()
  }
}
