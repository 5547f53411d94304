/*
 * Shows a bottom-sheet menu of media sources and launches the matching activity: the document
 * picker, the camera or the drawing screen. It turns the activity result back into Uris for a
 * MediaPickerListener. Each launch uses a request code built from uniqueId and a PickAction value.
 * The host must forward activity results to handleActivityResult and permission results to
 * handlePermissionRequest for the flow to finish. Settings flags and added custom sources decide
 * what show() offers. Every camera capture goes through one fixed temp file that is renamed when
 * its result arrives.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.atlassian.mobilekit.module.mediaservices.picker.util.DeviceUtils
import com.atlassian.mobilekit.module.mediaservices.picker.view.PickerBottomDialog
import com.divyanshu.draw.activity.DrawingActivity
import com.seaplain.android.consent.Consent
import com.seaplain.android.consent.DeclinedPermissions
import com.seaplain.android.consent.PermissionRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * PNG compression is lossless, so Bitmap.compress ignores this quality value for the drawings
 * saved below.
 */
private const val DRAWING_QUALITY = 100

internal val TAG = MediaPicker::class.java.simpleName

/**
 * activityLauncher defaults to the activity's startActivityForResult. Passing another function
 * sends every launch there instead, but the results must still reach handleActivityResult with the
 * same request codes.
 */
class MediaPicker(
    private val activity: Activity,
    private var mediaPickerListener: MediaPickerListener,
    uniqueId: Short = 0,
    private val activityLauncher: (Intent, Int) -> Unit = activity::startActivityForResult
) {

    /**
     * Request codes put uniqueId above the low 8 bits and the PickAction in them, so pickers with
     * different ids in one activity get distinct codes: uniqueId 2 with CAMERA (8) gives 2 shl 8
     * or 8 = 520.
     */
    val cameraPickAction: Int = (uniqueId.toInt() shl 8) or CAMERA
    val cameraImagifyPickAction: Int = (uniqueId.toInt() shl 8) or CAMERA_IMAGIFY
    val cameraVideoPickAction: Int = (uniqueId.toInt() shl 8) or CAMERA_VIDEO
    val imagePickAction: Int = (uniqueId.toInt() shl 8) or IMAGE
    val imageImagifyPickAction: Int = (uniqueId.toInt() shl 8) or IMAGE_IMAGIFY
    val videoPickAction: Int = (uniqueId.toInt() shl 8) or VIDEO
    val videoImagePickAction: Int = (uniqueId.toInt() shl 8) or VIDEO_IMAGE
    val filePickAction: Int = (uniqueId.toInt() shl 8) or FILE
    val drawingPickAction: Int = (uniqueId.toInt() shl 8) or DRAWING

    /**
     * Holds the dialog from the last successful show() so hide() and isShowing() can reach it. It
     * stays null until show() finds at least one source.
     */
    private var pickerBottomDialog: PickerBottomDialog? = null
    private val settings: Settings = Settings()
    /**
     * Custom sources persist across show() calls and are appended after the built-in entries.
     * Adding the same source twice lists it twice.
     */
    private val mediaPickerSources = mutableListOf<MediaPickerSource>()

    /**
     * All action values are below 256, so combining them with the shifted uniqueId never touches
     * the id bits.
     */
    companion object PickAction {
        const val CAMERA: Int = 8
        const val CAMERA_IMAGIFY: Int = 14
        const val CAMERA_VIDEO: Int = 9
        const val IMAGE: Int = 10
        const val IMAGE_IMAGIFY: Int = 15
        const val VIDEO: Int = 11
        const val VIDEO_IMAGE: Int = 12
        const val FILE: Int = 13
        const val DRAWING: Int = 16
    }

    /**
     * The tracking argument is ignored; each deprecated constructor forwards to the primary one.
     */
    @Deprecated(message = "use primary constructor instead")
    constructor(activity: Activity, listener: MediaPickerListener, unused: AtlassianUserTracking)
        : this(activity, listener, 0)

    @Deprecated(message = "use primary constructor instead")
    constructor(activity: Activity, listener: MediaPickerListener, unused: AtlassianUserTracking, uniqueId: Short)
        : this(activity, listener, uniqueId)

    /**
     * Wraps the ActivityLauncher interface into the function type the primary constructor takes.
     */
    @Deprecated(message = "use primary constructor instead")
    constructor(activity: Activity, listener: MediaPickerListener, unused: AtlassianUserTracking, activityLauncher: ActivityLauncher)
        : this(activity, listener, 0, { intent, requestCode -> activityLauncher.startActivityForResult(intent, requestCode) })

    @Deprecated(message = "use primary constructor instead")
    constructor(activity: Activity, listener: MediaPickerListener, unused: AtlassianUserTracking, uniqueId: Short, activityLauncher: ActivityLauncher)
        : this(activity, listener, uniqueId, { intent, requestCode -> activityLauncher.startActivityForResult(intent, requestCode) })

    /**
     * These setters only change flags that getMediaPickerSources reads on the next show(); a
     * dialog already showing keeps its entries.
     */
    fun setImagePickingEnabled(enabled: Boolean) {
        settings.imagePickingEnabled = enabled
    }

    fun setVideoPickingEnabled(enabled: Boolean) {
        settings.videoPickingEnabled = enabled
    }

    fun setFilePickingEnabled(enabled: Boolean) {
        settings.filePickingEnabled = enabled
    }

    fun setCameraPickingEnabled(enabled: Boolean) {
        settings.cameraPickingEnabled = enabled
    }

    fun setCameraVideoPickingEnabled(enabled: Boolean) {
        settings.cameraVideoPickingEnabled = enabled
    }

    /**
     * Read only when a document picker is launched, as Intent.EXTRA_ALLOW_MULTIPLE. Camera and
     * drawing results always give one Uri.
     */
    fun setMultiPickingEnabled(multiPickingEnabled: Boolean) {
        settings.multiPickingEnabled = multiPickingEnabled
    }

    fun setMediaPickerListener(mediaPickerListener: MediaPickerListener) {
        this.mediaPickerListener = mediaPickerListener
    }

    /**
     * True only for the nine codes built with this instance's uniqueId; codes made with another id
     * are rejected.
     */
    fun canHandleActivityRequest(requestCode: Int): Boolean =
        isPickerAction(requestCode) || isCameraAction(requestCode) || isDrawingAction(requestCode)

    fun addCustomSource(source: MediaPickerSource) {
        addCustomSource(listOf(source))
    }

    fun addCustomSource(mediaPickerSources: List<MediaPickerSource>) {
        this.mediaPickerSources.addAll(mediaPickerSources)
    }

    /**
     * Builds the entry list fresh on every call. An empty list only logs an error and leaves
     * pickerBottomDialog as it was.
     */
    fun show() {
        val sources = getMediaPickerSources()
        if (sources.isEmpty()) {
            Sawyer.safe.e(TAG, "no items to show")
        } else {
            pickerBottomDialog = PickerBottomDialog(activity, sources).apply {
                show()
            }
        }
    }

    /**
     * Does nothing before show() or when the dialog is already closed.
     */
    fun hide() {
        pickerBottomDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun isShowing(): Boolean = pickerBottomDialog?.isShowing ?: false

    /**
     * Returns false for other codes, cancelled results and results that yield no Uri, so the host
     * can pass them on. Camera results ignore the intent because the output went to the temp file;
     * picker and drawing results need a non-null intent.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (!canHandleActivityRequest(requestCode)) return false
        if (resultCode == Activity.RESULT_OK) {
            val uriList = ArrayList<Uri>()
            if (isCameraAction(requestCode)) {
                handleCameraActivityResult(requestCode, uriList)
            } else if (isPickerAction(requestCode) && intent != null) {
                handlePickerActivityResult(intent, uriList)
            } else if (isDrawingAction(requestCode) && intent != null) {
                handleDrawingActivityResult(intent, uriList)
            }
            if (uriList.isEmpty()) {
                Sawyer.unsafe.d(TAG, "No Uris were found...")
                return false
            }
            // The bitmap callback runs before both file callbacks. Only the first Uri is decoded,
            // even when several were picked.
            if (isImagifyAction(requestCode)) {
                mediaPickerListener.onBitmapReady(loadRotatedBitmap(uriList[0]))
            }
            // Both the new and the deprecated onFilesPicked receive the same Uris, once as
            // MediaUri and once as MediaUploadItem.
            mediaPickerListener.onFilesPicked(uriList.map { uri -> MediaUri(activity, uri) })
            mediaPickerListener.onFilesPicked(this, uriList.map { uri -> MediaUploadItem(activity, uri) })
        } else {
            return false
        }
        return true
    }

    /**
     * Decodes the full image, then reads the EXIF orientation from a second stream and rotates to
     * match. Other orientation values, flips included, and an IOException while reading EXIF leave
     * the bitmap as decoded.
     */
    private fun loadRotatedBitmap(imageUri: Uri): Bitmap {
        var bm: Bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
        try {
            val stream = activity.contentResolver.openInputStream(imageUri)
            if (stream != null) {
                val ei = stream.use { ExifInterface(it) }
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bm = rotateImage(bm, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bm = rotateImage(bm, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bm = rotateImage(bm, 270f)
                }
            }
        } catch (e: IOException) {
            Sawyer.safe.wtf(TAG, e, "A problem while Loading and rotating a bitmap.")
        }
        return bm
    }

    /**
     * Rotates with filtering. A 90 or 270 degree turn swaps the sides, so 4000x3000 becomes
     * 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Claims only results whose permission list includes CAMERA. It hands them to Consent, which
     * calls back the PermissionRequest set up in launchCameraIntent, and then reports true.
     */
    fun handlePermissionRequest(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        if (canHandlePermissionRequest(permissions)) Consent.handle(requestCode, permissions, grantResults).run { true } else false

    fun pickFromCamera() {
        launchCameraIntent(cameraPickAction)
    }

    fun pickFromCameraImagify() {
        launchCameraIntent(cameraImagifyPickAction)
    }

    fun pickVideoFromCamera() {
        launchCameraIntent(cameraVideoPickAction)
    }

    /**
     * Each document-picker entry point differs only in MIME type and request code; results come
     * back through handleActivityResult under that code.
     */
    fun pickImage() {
        launchOpenDocumentIntent("image/*", imagePickAction)
    }

    fun pickImageImagify() {
        launchOpenDocumentIntent("image/*", imageImagifyPickAction)
    }

    fun pickVideo() {
        launchOpenDocumentIntent("video/*", videoPickAction)
    }

    fun pickVideoAndImage() {
        launchOpenDocumentIntent(
            dataType = "*/*",
            requestCode = videoImagePickAction,
            mimeTypes = arrayOf("image/*", "video/*")
        )
    }

    fun pickFile() {
        launchOpenDocumentIntent("*/*", filePickAction)
    }

    /**
     * show() never lists drawing, so this method is the only way to reach it.
     */
    fun pickDrawing() {
        launchDrawingIntent(drawingPickAction)
    }

    /**
     * Entry order is camera photo, then camera video (both only on a device with a camera), one
     * gallery entry, file, and custom sources last. With the default settings this gives camera
     * photo, the combined media entry and file.
     */
    private fun getMediaPickerSources(): List<MediaPickerSource> {
        val mediaPickerSources = mutableListOf<MediaPickerSource>()
        if (DeviceUtils.deviceHasCamera(activity)) {
            if (settings.cameraPickingEnabled) {
                mediaPickerSources.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_takeanewphoto,
                        R.drawable.mediaservices_ic_camera,
                        MediaPickerSource.SourceClickListener { pickFromCamera() }
                    )
                )
            }
            if (settings.cameraVideoPickingEnabled) {
                mediaPickerSources.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_takeanewvideo,
                        R.drawable.mediaservices_ic_camera_video,
                        MediaPickerSource.SourceClickListener { pickVideoFromCamera() }
                    )
                )
            }
        }
        when {
            // The when adds at most one gallery entry. It is the combined picker when both kinds
            // are enabled, otherwise whichever single kind is on.
            settings.imagePickingEnabled && settings.videoPickingEnabled -> {
                mediaPickerSources.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_media,
                        R.drawable.mediaservices_ic_image,
                        MediaPickerSource.SourceClickListener { pickVideoAndImage() }
                    )
                )
            }
            settings.imagePickingEnabled -> {
                mediaPickerSources.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_image,
                        R.drawable.mediaservices_ic_image,
                        MediaPickerSource.SourceClickListener { pickImage() }
                    )
                )
            }
            settings.videoPickingEnabled -> {
                mediaPickerSources.add(
                    MediaPickerSource(
                        R.string.mediaservices_picker_choicemenu_video,
                        R.drawable.mediaservices_ic_video_library,
                        MediaPickerSource.SourceClickListener { pickVideo() }
                    )
                )
            }
        }
        if (settings.filePickingEnabled) {
            mediaPickerSources.add(
                MediaPickerSource(
                    R.string.mediaservices_picker_choicemenu_file,
                    R.drawable.mediaservices_ic_file,
                    MediaPickerSource.SourceClickListener { pickFile() }
                )
            )
        }
        mediaPickerSources.addAll(this.mediaPickerSources)
        return mediaPickerSources
    }

    /**
     * Results for other permissions are left for the host to handle.
     */
    private fun canHandlePermissionRequest(permissions: Array<String>): Boolean {
        return permissions.contains(Manifest.permission.CAMERA)
    }

    private fun isCameraAction(requestCode: Int): Boolean =
        requestCode == cameraPickAction
            || requestCode == cameraVideoPickAction
            || requestCode == cameraImagifyPickAction

    private fun isPickerAction(requestCode: Int): Boolean = requestCode == filePickAction
        || requestCode == imagePickAction
        || requestCode == imageImagifyPickAction
        || requestCode == videoPickAction
        || requestCode == videoImagePickAction

    /**
     * Imagify codes are also camera or picker codes, so they take the normal file path plus the
     * bitmap callback.
     */
    private fun isImagifyAction(requestCode: Int): Boolean =
        requestCode == imageImagifyPickAction || requestCode == cameraImagifyPickAction

    private fun isDrawingAction(requestCode: Int): Boolean = requestCode == drawingPickAction

    /**
     * If no activity resolves the intent, nothing is launched and the listener is not told.
     */
    private fun launchOpenDocumentIntent(dataType: String, requestCode: Int, mimeTypes: Array<String>? = null) {
        val intent = Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            type = dataType
            addCategory(Intent.CATEGORY_OPENABLE)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, settings.multiPickingEnabled)
            mimeTypes?.apply { putExtra(Intent.EXTRA_MIME_TYPES, this) }
        }
        intent.ifIntentWillResolve {
            activityLauncher(intent, requestCode)
        }
    }

    /**
     * launch() is a local function so the same steps can run again once the camera permission is
     * granted. A SecurityException while launching starts a Consent request; if the user declines,
     * both error callbacks get the original exception.
     */
    private fun launchCameraIntent(requestCode: Int) {
        fun launch() {
            val isVideo = requestCode == cameraVideoPickAction
            Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE).apply {
                ifIntentWillResolve {
                    // The camera writes to the fixed temp file through a FileProvider Uri whose
                    // authority is the package name, so a provider must be registered under that
                    // authority.
                    getTempCameraFile().apply {
                        val uri = FileProvider.getUriForFile(activity, activity.packageName, this)
                        putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        // A value of 1 asks for high-quality video; 0 would be low.
                        if (isVideo) putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    activityLauncher(this, requestCode)
                }
            }
        }

        try {
            launch()
        } catch (e: SecurityException) {
            Consent.request(object : PermissionRequest(activity, Manifest.permission.CAMERA) {
                override fun onPermissionsGranted() {
                    launch()
                }

                override fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {
                    mediaPickerListener.onMediaPickerError(e)
                    mediaPickerListener.onMediaPickerError(this@MediaPicker, MediaPickerError.CAMERA_PERMISSION_MISSING)
                }

                override fun onExplanationRequested(builder: AlertDialog.Builder, permissionsToExplain: Array<String>): AlertDialog.Builder {
                    return builder.setTitle(R.string.mediaservices_common_alert_permission)
                        .setMessage(R.string.mediaservices_picker_alert_permission_camera)
                }
            })
        }
    }

    /**
     * handleDrawingActivityResult reads this activity's result from the "bitmap" byte array extra.
     */
    private fun launchDrawingIntent(requestCode: Int) {
        val intent = Intent(activity, DrawingActivity::class.java)
        intent.ifIntentWillResolve {
            activityLauncher(intent, requestCode)
        }
    }

    /**
     * Photos and videos share this one path. handleCameraActivityResult renames it and then
     * deletes it, so it should only exist between a launch and its result.
     */
    internal fun getTempCameraFile(): File {
        return File(getPhotoStorageDirectory(), "cameraOutput")
    }

    private fun getImageCameraFile(): File {
        return File(getPhotoStorageDirectory(), "Photo ${getCurrentTimestamp()}.jpg")
    }

    private fun getVideoCameraFile(): File {
        return File(getPhotoStorageDirectory(), "Video ${getCurrentTimestamp()}.mp4")
    }

    /**
     * kk is the 1-24 hour field, and dots separate the time parts, giving names shaped like "Photo
     * yyyy-MM-dd kk.mm.ss.jpg" with the digits filled in.
     */
    private fun getCurrentTimestamp(): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = System.currentTimeMillis()
        return DateFormat.format("yyyy-MM-dd kk.mm.ss", cal).toString()
    }

    /**
     * The directory is created on every call, so callers can write into it without checking.
     */
    private fun getPhotoStorageDirectory(): File {
        val dir = File(FileUtils.getMountedCacheDirectory(activity), "com.atlassian.media.picker.photos")
        FileUtils.createDirectories(dir)
        return dir
    }

    /**
     * Runs function only when some activity resolves the intent; otherwise the launch is skipped
     * silently.
     */
    internal fun Intent.ifIntentWillResolve(function: () -> Unit) {
        if (resolveActivity(activity.packageManager) != null) {
            function()
        }
    }

    /**
     * If the rename fails, the list stays empty and handleActivityResult returns false. The temp
     * file is deleted either way, so the next capture starts with no leftover file.
     */
    private fun handleCameraActivityResult(requestCode: Int, uriList: MutableList<Uri>) {
        val cameraOutput = getTempCameraFile()
        Sawyer.unsafe.d(TAG, "Camera Result: Existing File: %s", FileUtils.fileExists(cameraOutput))
        // Only cameraVideoPickAction gets the video file name.
        val newFile = if (requestCode == cameraVideoPickAction) getVideoCameraFile() else getImageCameraFile()
        if (FileUtils.renameFile(cameraOutput, newFile)) {
            uriList.add(Uri.fromFile(newFile))
        }
        FileUtils.deleteFile(cameraOutput)
    }

    /**
     * A multiple selection arrives as ClipData, which is used ahead of data; a single pick may
     * arrive only in data.
     */
    private fun handlePickerActivityResult(data: Intent, uriList: MutableList<Uri>) {
        val clipData = data.clipData
        val uri = data.data
        if (clipData != null) {
            Sawyer.unsafe.d(TAG, "Picker Result: Existing Intent.ClipData")
            (0 until clipData.itemCount)
                .map { clipData.getItemAt(it) }
                .toList()
                .mapTo(uriList) { it.uri }
        } else if (uri != null) {
            Sawyer.unsafe.d(TAG, "Picker Result: Existing Intent.Uri")
            uriList.add(uri)
        }
    }


    /**
     * A missing extra leaves the list empty, so handleActivityResult returns false.
     */
    private fun handleDrawingActivityResult(data: Intent, uriList: MutableList<Uri>) {
        val byteArray = data.getByteArrayExtra("bitmap")
        if (byteArray != null) {
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            saveDrawing(bitmap, uriList)
        }
    }

    // Waits for the file to be written so the caller sees the drawing's uri in the list.
    private fun saveDrawing(bitmap: Bitmap, uriList: MutableList<Uri>) {
        runBlocking(Dispatchers.IO) {
            // The file goes in the app cache directory and is named with the locale's date-time
            // text plus "-drawing.png". mkdirs and createNewFile make sure it exists before the
            // stream opens.
            val tempFile = File(activity.applicationContext.cacheDir, "${getFilenameDate()}-drawing.png")
            tempFile.parentFile.mkdirs()
            tempFile.createNewFile()

            val stream = FileOutputStream(tempFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, DRAWING_QUALITY, stream)
            stream.flush()
            stream.close()

            // This is a plain file Uri; unlike the camera path, no FileProvider is involved.
            val uri = Uri.fromFile(tempFile)
            Sawyer.unsafe.d(TAG, "Drawing Result: Temp file at %s", uri)
            uriList.add(uri)
        }
    }

    /**
     * Uses the default locale and time zone, so the text in drawing file names depends on device
     * settings.
     */
    private fun getFilenameDate(): String {
        val dateFormat = java.text.DateFormat.getDateTimeInstance()
        val calendar = Calendar.getInstance()
        return dateFormat.format(calendar.time)
    }

    /**
     * Defaults turn on image, video, file and camera-photo picking, and turn off multi-select and
     * camera video.
     */
    private inner class Settings {
        var multiPickingEnabled: Boolean = false
        var videoPickingEnabled: Boolean = true
        var imagePickingEnabled: Boolean = true
        var filePickingEnabled: Boolean = true
        var cameraPickingEnabled: Boolean = true
        var cameraVideoPickingEnabled: Boolean = false
    }

}
