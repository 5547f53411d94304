/*
 * Wraps an injected Context to look up strings, dimensions, integers and colors, convert dp to
 * pixels, and read the global zen_mode setting. It also decides whether a content or file Uri can
 * be opened. getUriLoadability collects the persisted Uri grants and passes them to isLoadable,
 * which checks the scheme, grant membership and existence through a ContentResolver query.
 */
package com.brinolix.opsgenie.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(private val context: Context) {
    enum class UriLoadable {
        YES, NO, PERMISSION_REQUIRED
    }

    companion object {
        private const val TAG = "ResourceProvider"
    }

    fun getString(@StringRes resId: Int, vararg args: String): String {
        // A resource id of 0 returns an empty string instead of reaching Context.getString, which
        // would throw for a missing resource.
        return if (resId == 0) {
            ""
        } else {
            context.getString(resId, *args)
        }
    }

    fun getDimen(@DimenRes resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    fun getInt(@IntegerRes resId: Int): Int {
        return context.resources.getInteger(resId)
    }

    fun getColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    /**
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return A float value to represent px equivalent to dp depending on device density
     */
    fun dipToPixels(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun getZenMode(): Int {
        return try {
            // getInt without a default throws SettingNotFoundException when the key is absent.
            // That failure, and any other, is recorded as a breadcrumb, and the caller gets -1.
            Settings.Global.getInt(context.contentResolver, "zen_mode")
        } catch (e: Exception) {
            ErrorEventLogger.recordBreadcrumb("getZenMode: Error while getting zen_mode: $e")
            -1
        }
    }

    fun getUriLoadability(uri: Uri): UriLoadable {
        try {
            // Only Uris holding a persisted permission grant count as granted. A document Uri must
            // equal one of these exactly to be loadable.
            val grantedUris = context.contentResolver.persistedUriPermissions
                    .map { it.uri }
            return isLoadable(uri, grantedUris)
        } catch (se: SecurityException) {
            return UriLoadable.PERMISSION_REQUIRED
        } catch (e: Exception) {
            ErrorEventLogger.logError(e)
            return UriLoadable.NO
        }
    }

    fun isLoadable(uri: Uri, granted: List<Uri>): UriLoadable {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    // Document Uris need both an existing row and a persisted grant for this exact
                    // Uri, while other content Uris only need to resolve to a row.
                    if (documentUriExists(uri) && granted.contains(uri)) UriLoadable.YES else UriLoadable.NO
                } else if (contentUriExists(uri)) UriLoadable.YES else UriLoadable.NO
            }
            ContentResolver.SCHEME_FILE -> {
                if (File(uri.path).exists()) UriLoadable.YES else UriLoadable.NO
            }
            else -> UriLoadable.NO
        }
    }

    private fun documentUriExists(uri: Uri): Boolean = resolveUri(uri, DocumentsContract.Document.COLUMN_DOCUMENT_ID)

    private fun contentUriExists(uri: Uri): Boolean = resolveUri(uri, MediaStore.MediaColumns._ID)

    private fun resolveUri(uri: Uri, idField: String): Boolean {
        val resolver = context.contentResolver
        val projection = arrayOf(idField)

        val cursor = resolver.query(uri, projection, null, null, null)
        // moveToFirst is true only when the query returned at least one row, so a null cursor and
        // an empty result both count as missing. The cursor is closed in both cases.
        val count = cursor?.moveToFirst() ?: false
        cursor?.close()
        return count
    }
}
