/*
 * Static helpers for parsing file names, copying streams with progress callbacks, and
 * null-tolerant file and directory operations. writeStreamToFile opens the output, hands the byte
 * loop to copyStreams, reports completion through the optional CopyListener, and closes both
 * streams whether or not the copy succeeds. Most file operations return false instead of throwing
 * when a file is missing or a step fails, while writeStreamToFile and copyStreams let their
 * exceptions propagate.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    /**
     * Receives copy progress as a rounded percentage of the expected byte total, and then the
     * finished file.
     */
    public interface CopyListener {

        void onCopyProgress(int progress);

        void onCopyCompleted(File file);

        void onCopyFailed(Exception exception);
    }

    public static String getExtension(final String filename) {
        // Takes the text from the last dot, dot included, and lowercases it: "Photo.JPG" gives
        // ".jpg", "archive.tar.gz" gives ".gz" and "README" gives "". Locale.ENGLISH keeps the
        // lowercasing the same in every device locale.
        final int index = filename.lastIndexOf('.');
        return (index != -1 ? filename.substring(index) : "").toLowerCase(Locale.ENGLISH);
    }

    /**
     * Swallows an IOException from close, so cleanup in a finally block cannot hide an earlier
     * error.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                // no room to handle this
            }
        }
    }

    public static File writeStreamToFile(final InputStream inputStream, final int bytesTotal,
                                         final File outputFile, @Nullable CopyListener listener) throws Exception {
        // Opening the output happens before the try, so a failure here throws without calling the
        // listener.
        final OutputStream outputStream = new FileOutputStream(outputFile);
        try {
            copyStreams(inputStream, bytesTotal, outputStream, listener);
            if (listener != null) {
                listener.onCopyCompleted(outputFile);
            }
        } finally {
            // Both streams are closed even when the copy throws, so the caller must not reuse
            // inputStream afterward.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        return outputFile;
    }

    public static void copyStreams(InputStream from, int bytesTotal, OutputStream to, @Nullable CopyListener listener) throws Exception {
        // Copies in 4096-byte chunks until read returns -1.
        final byte[] bytes = new byte[4096];
        int bytesProcessed;
        float progress = 0f;
        while (true) {
            bytesProcessed = from.read(bytes);
            //If no bytes read then we've reached the end of the stream
            if (bytesProcessed != -1) {
                if (listener != null) {
                    // Keeping progress as a float avoids integer division: 1000 of 4000 bytes
                    // gives 25. If bytesTotal is smaller than the real stream length, the reported
                    // values go above 100.
                    progress += bytesProcessed;
                    // Progress is reported before each chunk is written, so the listener sees 100
                    // just before the last write.
                    listener.onCopyProgress(Math.round((progress / bytesTotal) * 100));
                }
                to.write(bytes, 0, bytesProcessed);
            } else {
                break;
            }
        }
    }

    /**
     * Reads exactly bytesTotal bytes and returns null if the stream ends early or any read fails,
     * closing the stream in both cases. Any bytes after bytesTotal are left unread.
     */
    public static byte[] streamToByteArray(final InputStream inputStream, final int bytesTotal) {
        final byte[] byteArray = new byte[bytesTotal];
        final DataInputStream dataInputStream = new DataInputStream(inputStream);

        try {
            dataInputStream.readFully(byteArray);
            closeQuietly(inputStream);
            closeQuietly(dataInputStream);
        } catch (final Exception e) {
            DebugUtils.printExceptionStackTrace(e);
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(dataInputStream);
        }
        return byteArray;
    }

    public static String getExtensionWithoutLeadingDot(final String filename) {
        final String extension = getExtension(filename);
        // Drops the leading dot from the result of getExtension: "a.PNG" gives "png", and a name
        // with no dot gives "".
        return extension.isEmpty() ? extension : extension.substring(1, extension.length());
    }

    /**
     * Unlike getExtension, this keeps the original case: "Photo.JPG" gives "Photo" and "a.tar.gz"
     * gives "a.tar".
     */
    public static String removeExtension(final String filename) {
        if (!filename.contains(".")) {
            return filename;
        }
        return filename.substring(0, filename.lastIndexOf("."));
    }

    @Nullable
    public static File getMountedCacheDirectory(final Context context) {
        return context.getCacheDir();
    }

    @NonNull
    public static File getExternalDownloadsDirectory() {
        return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static boolean deleteFile(@NonNull final File file) {
        // Stops early when the file is missing, so false means the file was either absent or not
        // deleted.
        return fileExists(file) && file.delete();
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. The results for
     * children are ignored, so a child that cannot be removed shows up only as the final delete
     * returning false.
     */
    public static boolean deleteDirectories(@NonNull final File directory) {
        if (!directory.exists()) {
            return false;
        }
        // listFiles returns null when the path is not a readable directory, such as a plain file,
        // which then goes straight to delete.
        final File children[] = directory.listFiles();
        if (children != null) {
            for (final File child : children) {
                if (child.isDirectory()) {
                    deleteDirectories(child);
                } else {
                    deleteFile(child);
                }
            }
        }
        return directory.delete();
    }

    public static boolean fileExists(@Nullable final File pathname) {
        return pathname != null && pathname.exists();
    }

    public static boolean createDirectories(@Nullable final File pathname) {
        // True if the path already exists, including as a plain file, or if it was created along
        // with any missing parents.
        return pathname != null && (pathname.exists() || pathname.mkdirs());
    }

    public static boolean renameFile(@Nullable final File from, @NonNull final File to) {
        if (!fileExists(from)) {
            return false;
        }

        // Success depends on renameTo, which reports failure by returning false rather than
        // throwing.
        return from.renameTo(to);
    }

    /**
     * Returns true if the file already exists, otherwise the result of createNewFile, and false if
     * that call throws IOException.
     */
    public static boolean createFile(@NonNull final File pathname) {
        if (!fileExists(pathname)) {
            try {

                return pathname.createNewFile();
            } catch (final IOException e) {
                DebugUtils.printExceptionStackTrace(e);
            }
        } else {
            return true;
        }
        return false;
    }
}
