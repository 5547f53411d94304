/*
 * Turns a smart link's JSON response into InlineSmartCardData, or null when the status isn't 200
 * or no data object exists. extractJsonData reads the URL and title with fallbacks, then calls
 * stateless helpers for the icon URL, a drawable from @type, analytics from meta and a status
 * colour from tag.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.atlaskit.icon.IconObject
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker.UnresolvedSmartLinkReason
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.status.StatusColor
import com.atlassian.mobilekit.renderer.nativerenderer.R
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object SmartLinkDataParser {
    private const val TAG = "SmartLinkDataParser"
    /**
     * The JSONObject constructor's exception on invalid JSON is not caught here.
     */
    fun extractJsonData(data: String, url: String, analyticsID: String): InlineSmartCardData? {
        val jsonObject = JSONObject(data)
        val dataObject = jsonObject.optJSONObject("data")
        // A missing status counts as 200, and failures log the raw payload.
        val status = jsonObject.optInt("status", 200)
        if (status != 200 || dataObject == null) {
            Sawyer.unsafe.e(TAG, "Smartlink loading error: $url json $data")
            return null
        }
        // Without a url key the requested url is used, and the title falls back to that resolved
        // URL.
        val resolvedUrl: String = dataObject.optString("url", url)
        val title: String = dataObject.optString("name", resolvedUrl)
        val imageUrl: String? = getImageUrl(dataObject)
        val iconUrl = if (imageUrl.isNullOrEmpty()) null else imageUrl
        val iconDrawable: Int = getIconResource(dataObject)

        // Only an object under tag yields a status; any other value or a missing key takes the
        // null-status branch.
        val statusData = dataObject.opt("tag") as? JSONObject

        val inlineData: InlineSmartCardData = statusData?.let {
            val definitionId: String? = jsonObject.optJSONObject("meta")?.optString("definitionId")
            // Appearance counts only when meta.definitionId contains jira, so inprogress there
            // gives BLUE; other providers get default, which maps to NEUTRAL.
            val statusAppearance = if (definitionId?.contains("jira") == true) statusData.optString("appearance", "default") else "default"
            // jira specific status data stored in appearance
            val statusTitle = statusData.optString("name", "")
            val statusColor = statusAppearance.mapStatusColor()
            val statusResult = InlineSmartCardStatus(statusTitle, statusColor)
            val analyticsData = getAnalyticsData(jsonObject, analyticsID)
            InlineSmartCardData(resolvedUrl, title, iconUrl, iconDrawable, statusResult, analyticsData)
        } ?: run {
            val analyticsData = getAnalyticsData(jsonObject, analyticsID)
            InlineSmartCardData(resolvedUrl, title, iconUrl, iconDrawable, null, analyticsData)
        }
        return inlineData
    }

    private fun getIconResource(dataObject: JSONObject): Int {
        val type: Any? = dataObject.opt("@type")
        val typeList  = type as? JSONArray
        if (typeList != null) {
            for (index in 0 until typeList.length()) {
                val typeName = typeList.get(index) as String
                if (typeName.startsWith("schema") || typeName.startsWith("atlassian")) {
                    return IconObject.getIconResource(typeName)
                }
            }
        }
        return R.drawable.ak_icon_object_generic_document
    }

    /**
     * optString gives an empty string rather than null, so an icon object without url ends the
     * search. Only when there is no icon object does the search recurse into generator, for
     * example reaching generator.icon.url.
     */
    private fun getImageUrl(dataObject: JSONObject): String? {
        ((dataObject.opt("icon")) as? JSONObject)?.let { iconData ->
            iconData.optString("url")?.let { return@getImageUrl it }
        }
        //parse from generator field if icon field unavailable
        ((dataObject.opt("generator")) as? JSONObject)?.let { generator ->
            return getImageUrl(generator)
        }
        return null
    }

    /**
     * Public visibility leaves the reason null, and restricted or other visibility maps
     * meta.access unless it is granted. The NOT_FOUND string gives NOT_FOUND, and anything else,
     * including no meta or no visibility, gives ERRORED.
     */
    private fun getAnalyticsData(jsonObject: JSONObject, analyticsID: String): InlineSmartCardAnalyticsData {
        var unresolvedReason: UnresolvedSmartLinkReason? = null
        val metaData = jsonObject.optJSONObject("meta")
        val definitionId = metaData?.optString("definitionId") ?: ""
        when (val visibility = metaData?.optString("visibility")) {
            "restricted", "other", "public" -> {
                if (visibility != "public") {
                    // This is non-null because a matched visibility needs a present meta.
                    val access = metaData!!.optString("access")
                    if (access != "granted") {
                        try {
                            // The value is uppercased in the root locale to name the constant, so
                            // unauthorized looks up UNAUTHORIZED; an unknown or empty access
                            // becomes ERRORED.
                            unresolvedReason = UnresolvedSmartLinkReason.valueOf(access.uppercase(Locale.ROOT))
                        } catch (e: IllegalArgumentException) {
                            Sawyer.safe.e(TAG, e, "Received unknown smart link access value when resolving: $access")
                            unresolvedReason = UnresolvedSmartLinkReason.ERRORED
                        }
                    }
                }
            }
            UnresolvedSmartLinkReason.NOT_FOUND.string -> {
                unresolvedReason = UnresolvedSmartLinkReason.NOT_FOUND
            }
            else -> unresolvedReason = UnresolvedSmartLinkReason.ERRORED
        }

        return InlineSmartCardAnalyticsData(definitionId, analyticsID, unresolvedReason)
    }

    /**
     * Matching is exact and case-sensitive, and unknown values fall to NEUTRAL.
     */
    private fun String.mapStatusColor() = when (this) {
        "success" -> StatusColor.GREEN
        "inprogress" -> StatusColor.BLUE
        "In Progress" -> StatusColor.BLUE
        "new" -> StatusColor.PURPLE
        "moved" -> StatusColor.YELLOW
        "removed" -> StatusColor.RED
        "default" -> StatusColor.NEUTRAL
        else -> StatusColor.NEUTRAL
    }
}
