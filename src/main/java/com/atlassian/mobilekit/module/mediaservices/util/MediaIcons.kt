/*
 * Picks a drawable resource id to show as a media item's icon. getIcon chains three lookups with
 * the elvis operator. It tries an exact mime type match first, then the text after the last dot of
 * the file name, then the item's MediaType. The MediaType mapping always yields a value, so the
 * result is never null. getIconForType maps MediaType to a separate set of drawables, and the
 * String extension checks use fixed lists or the same extension table.
 */
package com.atlassian.mobilekit.module.mediaservices.util

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Details
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.module.mediaservices.common.R

/**
 * Mime type wins over the name: for mime "application/pdf" and name "notes.docx" the PDF icon is
 * returned, while with an unmatched mime such as "application/octet-stream" the "docx" extension
 * gives the Word icon.
 */
@DrawableRes
internal fun getIcon(details: Details) = getIconByMimeType(details.mimeType)
    ?: getIconByExtension(details.name)
    ?: getIconByType(details.mediaType)

/**
 * Matching is exact and case sensitive on the whole string, so a value carrying parameters, such
 * as "text/csv; charset=utf-8", returns null and falls through to the extension lookup.
 */
@DrawableRes
internal fun getIconByMimeType(mimeType: String) = when (mimeType) {
    "application/vnd.google-apps.kix" -> R.drawable.mediaservices_ic_google_doc
    "application/vnd.google-apps.spreadsheet" -> R.drawable.mediaservices_ic_google_sheet
    "application/pdf" -> R.drawable.mediaservices_ic_pdf_document
    "application/x-iwork-keynote-sffnumbers" -> R.drawable.mediaservices_ic_excel_spreadsheet
    "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> R.drawable.mediaservices_ic_powerpoint_presentation
    "application/vnd.ms-powerpoint" -> R.drawable.mediaservices_ic_powerpoint_presentation
    "application/vnd.openxmlformats-officedocument.word" -> R.drawable.mediaservices_ic_word_document
    "text/csv" -> R.drawable.mediaservices_ic_spreadsheet
    "application/vnd.google-apps.presentation" -> R.drawable.mediaservices_ic_google_slide
    "image/gif" -> R.drawable.mediaservices_ic_gif
    "application/vnd.ms-excel" -> R.drawable.mediaservices_ic_excel_spreadsheet
    "application/vnd.google-apps.document" -> R.drawable.mediaservices_ic_google_doc
    "application/vnd.google-apps.form" -> R.drawable.mediaservices_ic_google_form
    "application/msword" -> R.drawable.mediaservices_ic_word_document
    "application/vnd.oasis.opendocument.presentation" -> R.drawable.mediaservices_ic_presentation
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.mediaservices_ic_excel_spreadsheet
    "application/x-iwork-keynote-sffkey" -> R.drawable.mediaservices_ic_presentation
    else -> null
}

/**
 * The text after the last dot is compared case sensitively, so "REPORT.PDF" gives null. A name
 * without a dot is compared whole, and "a.tar.gz" is tested as "gz", giving null. The languages
 * check runs first, so "txt" and "csv", which are in that list, resolve to the source code icon.
 */
@DrawableRes
internal fun getIconByExtension(fileName: String): Int? =
    when (fileName.substringAfterLast(".")) {
        in languages -> R.drawable.mediaservices_ic_source_code
        "7z", "jar", "rar", "tar", "zip" -> R.drawable.mediaservices_ic_archieve
        "csv" -> R.drawable.mediaservices_ic_spreadsheet
        "dmg" -> R.drawable.mediaservices_ic_executable
        "doc" -> R.drawable.mediaservices_ic_word_document
        "docm" -> R.drawable.mediaservices_ic_word_document
        "docx" -> R.drawable.mediaservices_ic_word_document
        "exe" -> R.drawable.mediaservices_ic_executable
        "fig" -> R.drawable.mediaservices_ic_figma
        "gif" -> R.drawable.mediaservices_ic_gif
        "odt" -> R.drawable.mediaservices_ic_word_document
        "pdf" -> R.drawable.mediaservices_ic_pdf_document
        "rtf" -> R.drawable.mediaservices_ic_word_document
        "sketch" -> R.drawable.mediaservices_ic_sketch
        "txt" -> R.drawable.mediaservices_ic_word_document
        "xls" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xlsb" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xlsm" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xlsx" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xlt" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xltm" -> R.drawable.mediaservices_ic_excel_spreadsheet
        "xltx" -> R.drawable.mediaservices_ic_excel_spreadsheet
        else -> null
    }

/**
 * Lower-case extensions without a dot that getIconByExtension maps to the source code icon;
 * membership is a linear scan of the list.
 */
internal val languages: List<String> = listOf(
    "abap", "ada", "c", "css", "d", "dart", "go", "graphql", "groovy", "html", "java", "json",
    "matlab", "xml", "lua", "puppet", "qml", "sass", "sql", "php", "r", "swift", "tcl", "vala",
    "vhdl", "xquery", "as", "asc", "ino", "au3", "cpp", "h", "c++", "coffee", "cs", "cu", "pas",
    "dpr", "dproj", "dpk", "ex", "exs", "erl", "hrl", "f90", "for", "f", "fpp", "i", "i90",
    "ftn", "dbc", "hs", "has", "hx", "js", "jsx", "jl", "kt", "m", "mm", "j", "tex", "nb",
    "cdf", "cma", "pl", "py", "ps1", "psd1", "psm1", "rb", "rst", "rs", "rkt", "sh", "sc",
    "sch", "txt", "msg", "log", "csv", "md", "ts", "tsx", "v", "xq", "xql", "xqm", "xqy",
    "lock", "yaml", "yml"
)

/**
 * Covers every MediaType without an else branch, so it always returns an id and serves as the
 * final fallback in getIcon.
 */
@DrawableRes
internal fun getIconByType(mediaType: MediaType) = when (mediaType) {
    MediaType.ARCHIVE -> R.drawable.mediaservices_ic_archieve
    MediaType.VIDEO -> R.drawable.mediaservices_ic_video
    MediaType.AUDIO -> R.drawable.mediaservices_ic_audio
    MediaType.IMAGE -> R.drawable.mediaservices_ic_image
    MediaType.DOC -> R.drawable.mediaservices_ic_document
    MediaType.UNKNOWN -> R.drawable.mediaservices_ic_unknown
}

/**
 * Returns the media_type drawable set rather than the icons used by getIconByType, and ignores
 * mime type and file name.
 */
@DrawableRes
fun getIconForType(mediaType: MediaType) = when (mediaType) {
    MediaType.ARCHIVE -> R.drawable.mediaservices_ic_media_type_archive
    MediaType.VIDEO -> R.drawable.mediaservices_ic_media_type_video
    MediaType.AUDIO -> R.drawable.mediaservices_ic_media_type_audio
    MediaType.IMAGE -> R.drawable.mediaservices_ic_media_type_image
    MediaType.DOC -> R.drawable.mediaservices_ic_media_type_document
    MediaType.UNKNOWN -> R.drawable.mediaservices_ic_media_type_unknown
}

/**
 * Expects a bare lower-case extension: null, "PNG" and ".png" all give false.
 */
internal fun String?.isImageExtension(): Boolean = (
    this == "png" ||
        this == "jpg" ||
        this == "gif" ||
        this == "jpeg" ||
        this == "bmp"
    )

/**
 * Null gives false before the lookup; any extension that getIconByExtension maps gives true,
 * including every entry of languages.
 */
internal fun String?.isFileExtension(): Boolean = this != null && getIconByExtension(this) != null

/**
 * Only lower-case "mp4" and "avi" count; null gives false.
 */
internal fun String?.isVideoExtension() = (this == "mp4" || this == "avi")
