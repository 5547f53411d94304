/*
 * Fetches a file's original binary or a named artifact through Retrofit and serves it through
 * BinaryCache, so the network is used only when the cache has no entry for the key.
 * downloadOriginal and downloadArtifact each build a cache key and a downloader lambda and pass
 * them to getFile. getFile checks the cache and, on a miss, downloads into the cache and reads the
 * entry back. If that read-back still misses, it logs and downloads again straight into a
 * temporary file.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import ru.gildor.coroutines.retrofit.await

internal class BinaryService @Inject constructor(
    internal val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val binaryCache: BinaryCache
    ) {

    suspend fun downloadOriginal(
        fileLocator: FileLocator,
        filename: String,
        progressListener: (Int) -> Unit
    ): File? =
        getFile(fileLocator.toOriginalBinaryKey(), filename) {
            // Runs only on a cache miss, and can run twice when the cached copy cannot be read
            // back; the progress callback is adapted to the Retrofit listener type.
            retrofitCreator.create(InternalBinaryService::class.java)
                .getOriginal(
                    id = fileLocator.id,
                    collection = fileLocator.collectionName,
                    headers = MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders(),
                    progressListener = with(ProgressListener) { progressListener.forRetrofit() }
                )
                .await().byteStream()
        }

    /**
     * The temporary file is named after the file id, not the artifact name.
     */
    suspend fun downloadArtifact(fileLocator: FileLocator, artifactName: String): File? =
        getFile(fileLocator.toBinaryKey(artifactName), fileLocator.id.value) {
            retrofitCreator.create(InternalBinaryService::class.java)
                .getArtifact(
                    id = fileLocator.id,
                    name = artifactName,
                    collection = fileLocator.collectionName,
                    headers = MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders()
                )
                .await().byteStream()
        }


    suspend fun getFile(binaryKey: Key<Unit>, filename: String, downloader: suspend () -> InputStream): File? {
        suspend fun getFromCacheOrElse(key: Key<Unit>, name: String, orElse: suspend () -> File?): File? =
            binaryCache.get(key, name) ?: orElse()

        return getFromCacheOrElse(binaryKey, filename) {
            // use closes the network stream even if put fails; the put result is ignored because
            // the second lookup decides the outcome.
            downloader().use { binaryCache.put(binaryKey, it) }
            getFromCacheOrElse(binaryKey, filename) {
                // the file was just put into the cache, so it should have been found
                Sawyer.safe.wtf("BinaryService", IllegalStateException(), "did not find what we just put in the cache!")
                // A second network request whose bytes bypass the cache.
                downloader().toTemporaryFile(context, filename)
            }
        }
    }
}
