/*
 * Stores typed values in SharedPreferences, either under plain keys or under expirable keys.
 * Expirable keys also store a creation time and soft and hard expiration offsets next to the
 * value. Every read and write runs under one ReentrantLock, and each write emits the key's
 * identifier on one of two PublishSubjects so observers re-read that key. Expirable reads compare
 * the current time with the creation time plus each offset and return Found, Stale, Expired or
 * NotFound. Observation streams start with the current value, then re-read on each matching
 * notification.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.google.gson.JsonSyntaxException

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

import org.reactivestreams.Publisher

/**
 * The asynchronousWrite flag is passed to every commit and remove call, so this one flag governs
 * how every write in the store is applied; name appears here only in log messages.
 */
open class SharedPreferenceStore @JvmOverloads constructor(
    private val name: String = "atlassian-preference-store",
    private val preferences: SharedPreferences,
    private val asynchronousWrite: Boolean = true,
    private val mapper: PreferenceStoreMapper = PreferenceStoreMapperIml()
) : PreferenceStore {

    /**
     * Builds the preferences from the context, with encrypted choosing the encrypted variant; the
     * same name serves as both the preferences file name and the log label.
     */
    @JvmOverloads
    constructor(
        context: Context,
        name: String = "atlassian-preference-store",
        asynchronousWrite: Boolean = true,
        mapper: PreferenceStoreMapper = PreferenceStoreMapperIml(),
        encrypted: Boolean = false
    ) : this(
        name,
        getSharedPreferences(
            encrypted,
            name,
            context
        ),
        asynchronousWrite,
        mapper
    )

    /**
     * Reentrant, so a block passed to withLock can call get or put, which take this same lock
     * again on the same thread.
     */
    private val lock = ReentrantLock()
    /**
     * Carries identifiers of changed plain keys, while expirableSubject carries those of expirable
     * keys; neither replays past items, so streams supply the current value through startWith.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()
    private val expirableSubject: PublishSubject<String> = PublishSubject.create()

    init {
        Sawyer.unsafe.d(
            TAG,
            "PreferenceStore with name '%s' created.",
            name
        )
    }

    /**
     * Lets a caller run several store operations as one atomic group, with this store as the
     * block's receiver.
     */
    override fun withLock(block: PreferenceStore.() -> Unit) {
        lock.withLock {
            this.block()
        }
    }

    /**
     * Removing a plain key is a put of null, which deletes the entry and notifies plain-key
     * observers.
     */
    override fun <T> remove(key: Key<T>) {
        put<T>(
            key,
            null
        )
    }

    /**
     * Deletes the value together with its creation, soft and hard expiration entries in a single
     * commit.
     */
    override fun <T> remove(key: ExpirableKey<T>) {
        removeExpirable(listOf(key.identifier))
    }

    /**
     * Lists each stored key with the string length of its value, or "empty" for null, so no value
     * content appears; a key "a" holding "xyz" gives "key: a, value length: 3".
     */
    override fun generateStoreStateReport(): String {
        return lock.withLock {
            preferences.all.entries.joinToString(
                transform = {
                    "key: ${it.key}, value length: ${it.value?.toString()?.length ?: "empty"}"
                }
            )
        }
    }

    override fun getKeyIdentifiers(): List<String> {
        return lock.withLock {
            // Returns keys exactly as stored, so prefixed keys appear in their stored form.
            preferences.all.entries.map { it.key }
        }
    }

    override fun removeAll() {
        return lock.withLock {
            // The key set is taken before clearing so that observers of every removed key can be
            // notified afterwards.
            val keys: Set<String> = preferences.all.keys
            preferences.removeAll(
                asynchronousWrite
            )
            // Expirable-prefixed keys go to expirable observers by identifier; other keys go to
            // plain-key observers, with the escape prefix removed.
            keys.forEach { key ->
                if (isExpirableKey(key)) {
                    notifyObservers(
                        ExpirableKey.identifier(key),
                        true
                    )
                } else {
                    notifyObservers(
                        key.removePrefix(escapedValuePrefix),
                        false
                    )
                }
            }
        }
    }

    override fun removeAllExpired() {
        lock.withLock {
            // One timestamp is used for every entry; only hard expiration is checked here, so
            // stale values are kept.
            val currentTime = System.currentTimeMillis()
            preferences.all
                .filter { isExpirableKey(it.key) }
                .map { Pair(ExpirableKey.identifier(it.key), it.value) }
                .filter {
                    // With creation time 1000, a hard offset of 500 and a current time of 1500,
                    // the entry counts as expired because 1500 >= 500 + 1000.
                    val entityCreationTime = getEntityCreationTime(ExpirableKey.identifierEntityCreation(it.first))
                    val hardExpirationTime = getHardExpirationTime(ExpirableKey.identifierHardExpiration(it.first))
                    isExpired(hardExpirationTime, entityCreationTime, currentTime)
                }.map {
                    it.first
                }.let { keys ->
                    removeExpirable(keys)
                    // Notifications are sent only after the batched removal has been committed.
                    keys.forEach { key ->
                        notifyObservers(
                            key,
                            true
                        )
                    }
                }
        }
    }

    override fun <T> put(key: Key<T>, value: T?) {
        lock.withLock {
            // A null value removes the entry instead of storing it.
            preferences.edit().also { editor ->
                putValue(
                    key.identifierWithPrefix,
                    value,
                    editor
                )
                editor.commit(asynchronousWrite)
            }
            // Observers run their get calls synchronously on this thread while the lock is still
            // held; the reentrant lock lets those calls proceed.
            notifyObservers(
                key.identifier,
                false
            )
        }
    }

    override fun <T> put(key: ExpirableKey<T>,
                         value: T?,
                         expiration: Expiration
    ) {
        lock.withLock {
            // A null value clears the value and its three timestamp entries, and observers are
            // still notified, so their re-read yields NotFound.
            if (value == null) {
                removeExpirable(listOf(key.identifier))
            } else {
                preferences.edit().also { editor ->
                    editor.putValue(key.identifierEntityCreation, System.currentTimeMillis(), mapper)
                    editor.putValue(key.identifierSoftExpiration, expiration.soft, mapper)
                    editor.putValue(key.identifierHardExpiration, expiration.hard, mapper)
                    putValue(key.identifierWithPrefix, value, editor)
                    editor.commit(asynchronousWrite)
                }
            }
            notifyObservers(
                key.identifier,
                true
            )
        }
    }

    /**
     * Shared by both put overloads: null means removal from the editor, any other value is written
     * through the mapper; the caller commits.
     */
    private fun <T> putValue(key: String, value: T?, editor: SharedPreferences.Editor) {
        when (value) {
            null -> {
                editor.remove(key)
                Sawyer.unsafe.d(
                    TAG,
                    "Value with key '%s' removed in '%s'.",
                    key,
                    name
                )
            }
            else -> {
                editor.putValue(key, value, mapper)
                Sawyer.unsafe.d(
                    TAG,
                    "Value with key '%s' stored in '%s'.",
                    key,
                    name
                )
            }
        }
    }

    override fun <T> get(
        key: Key<T>
    ): T? {
        lock.withLock {
            // Reads the prefixed identifier and returns null when it is absent or cannot be read
            // as key.type.
            val value = getValue(
                key.identifierWithPrefix,
                key.type
            )

            if (value == null) {
                Sawyer.unsafe.d(
                    TAG,
                    "Value with key '%s' returned in '%s'.",
                    key.identifier,
                    name
                )
            }
            return value
        }
    }

    override fun <T> get(
        key: ExpirableKey<T>
    ): Expirable<T> {
        lock.withLock {
            val value = getValue(
                key.identifierWithPrefix,
                key.type
            )
            return if (value != null) {
                val entityCreationTime = getEntityCreationTime(key.identifierEntityCreation)
                val softExpirationTime = getSoftExpirationTime(key.identifierSoftExpiration)
                val hardExpirationTime = getHardExpirationTime(key.identifierHardExpiration)
                val currentTime = System.currentTimeMillis()

                when {
                    // Hard expiry is checked before soft, so with creation 0, soft 100 and hard
                    // 200, a read at 150 gives Stale and a read at 250 gives Expired.
                    isExpired(hardExpirationTime, entityCreationTime, currentTime) -> {
                        Sawyer.unsafe.d(
                            TAG,
                            "Value with key '%s' expired in '%s'.",
                            key.identifier,
                            name
                        )
                        // Only the value is removed and its timestamps stay, so later reads fall
                        // to the missing-value branch and still report Expired.
                        preferences.remove(
                            key.identifierWithPrefix,
                            asynchronousWrite
                        )
                        Expirable.Expired
                    }
                    isExpired(softExpirationTime, entityCreationTime, currentTime) -> {
                        Sawyer.unsafe.d(
                            TAG,
                            "Value with key '%s' is stale in '%s'.",
                            key.identifier,
                            name
                        )
                        Expirable.Stale(value)
                    }
                    else -> {
                        Sawyer.unsafe.d(
                            TAG,
                            "Value with key '%s' returned in '%s'.",
                            key.identifier,
                            name
                        )
                        Expirable.Found(value)
                    }
                }
            } else {
                // A missing value with a creation time still present means the value was dropped
                // after hard expiry, or could not be read.
                if (preferences.contains(key.identifierEntityCreation)) {
                    Sawyer.unsafe.d(
                        TAG,
                        "Value with key '%s' expired in '%s'.",
                        key.identifier,
                        name
                    )
                    Expirable.Expired
                } else {
                    Sawyer.unsafe.d(
                        TAG,
                        "Value with key '%s' not found in '%s'. Returning default value.",
                        key.identifier,
                        name
                    )
                    Expirable.NotFound
                }
            }
        }
    }

    /**
     * The contains check separates an absent key from a stored one; JsonSyntaxException and
     * ClassCastException are logged and treated as absent.
     */
    private fun <T> getValue(
        key: String,
        type: Class<T>
    ): T? {
        return try {
            if (preferences.contains(key)) {
                return preferences.getValue(
                    key,
                    type,
                    mapper
                )
            } else {
                null
            }
        } catch (exception: JsonSyntaxException) {
            Sawyer.unsafe.e(
                TAG,
                "Type mismatch. Returning default value.",
                exception
            )
            null
        } catch (exception: ClassCastException) {
            Sawyer.unsafe.e(
                TAG,
                "Type mismatch. Returning default value.",
                exception
            )
            null
        }
    }

    @Deprecated(
        message = "Mobilekit is moving to Flow for all stream apis",
        replaceWith = ReplaceWith("observe(key)")
    )
    override fun <T> getObservable(
        key: Key<T>
    ): Publisher<Optional<T?>> {
        // Rx cannot carry nulls, so values are wrapped in Optional. fromCallable reads the current
        // value for each subscriber, and LATEST keeps only the newest value when the subscriber
        // lags.
        return subject.filter { it == key.identifier }
            .map { Optional.of(get(key)) }
            .startWith(Observable.fromCallable { Optional.of(get(key)) })
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun <T> observe(
        key: Key<T>
    ): Flow<T?> {
        // Unwraps the Optional back to a nullable value.
        return getObservable(key).asFlow().map { it.get() }
    }

    @Deprecated(
        message = "Mobilekit is moving to Flow for all stream apis",
        replaceWith = ReplaceWith("observe(key)")
    )
    override fun <T> getObservable(
        key: ExpirableKey<T>
    ): Publisher<Expirable<T>> {
        // Emits the current Expirable first and then re-reads it on each notification for this
        // identifier, so a notification can itself trigger the hard-expiry removal in get.
        return expirableSubject.filter { it == key.identifier }
            .map { get(key) }
            .startWith(Observable.fromCallable { get(key) })
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun <T> observe(
        key: ExpirableKey<T>
    ): Flow<Expirable<T>> {
        // Adapts the Publisher to a Flow directly, since Expirable values are never null.
        return getObservable(key).asFlow()
    }

    private fun notifyObservers(
        subject: String,
        expirable: Boolean
    ) {
        // The parameter named subject shadows the field, which is why the plain branch uses
        // this.subject.
        if (expirable) {
            expirableSubject.onNext(subject)
        } else {
            this.subject.onNext(subject)
        }
    }

    private fun removeExpirable(keys: List<String>) {
        // All removals go into one editor and one commit; an empty list commits an empty edit.
        val editor = preferences.edit()
        keys.forEach {
            editor.remove(ExpirableKey.identifierEntityCreation(it))
            editor.remove(ExpirableKey.identifierSoftExpiration(it))
            editor.remove(ExpirableKey.identifierHardExpiration(it))
            editor.remove(ExpirableKey.identifierWithPrefix(it))
        }
        editor.commit(asynchronousWrite)
    }

    // A missing expiration or creation time counts as expired.
    private fun isExpired(
        expirationTime: Long?,
        entityCreationTime: Long?,
        currentTime: Long
    ) = expirationTime == null || entityCreationTime == null || currentTime >= expirationTime + entityCreationTime

    /**
     * Returns null when no long is stored under the key, and isExpired treats null as expired.
     */
    private fun getSoftExpirationTime(key: String): Long? {
        return preferences.getLongOrNull(key)
    }

    /**
     * Returns null when no long is stored, so the entry then counts as hard-expired.
     */
    private fun getHardExpirationTime(key: String): Long? {
        return preferences.getLongOrNull(key)
    }

    /**
     * A missing creation time makes isExpired report expired for both soft and hard checks.
     */
    private fun getEntityCreationTime(key: String): Long? {
        return preferences.getLongOrNull(key)
    }

    companion object {
        private const val TAG = "PreferenceStore"

        private fun getSharedPreferences(
            encrypted: Boolean,
            name: String,
            context: Context
        ): SharedPreferences {
            // The encrypted variant encrypts key names with AES256_SIV and values with AES256_GCM
            // under a fixed master key alias, and it is built from the application context.
            return if (encrypted) {
                EncryptedSharedPreferences.create(
                    name,
                    "encryptedPrefsMainKeyAlias",
                    context.applicationContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } else {
                // MODE_PRIVATE restricts the file to this app.
                context.getSharedPreferences(
                    name,
                    Context.MODE_PRIVATE
                )
            }
        }
    }
}
