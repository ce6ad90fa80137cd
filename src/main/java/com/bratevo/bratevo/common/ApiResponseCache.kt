package com.bratevo.bratevo.common

import android.content.Context
import android.util.LruCache
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Thread-safe LRU cache for POST API responses backed by disk persistence.
 *
 * Two cache layers:
 * 1. **In-memory**: [LruCache] (fast access for hot entries, limited size)
 * 2. **Disk**: one file per key in [cacheDir] (survives process death/restart)
 *
 * Flow for [put]:
 *    a. TTL check — if expired, [clearAndReset]
 *    b. Write to in-memory LruCache (evicts LRU if full)
 *    c. Evict oldest disk file if at capacity
 *    d. Write file to disk
 *
 * Flow for [get]:
 *    a. TTL check — if expired, [clearAndReset] (clears both memory + disk) and return null
 *    b. Try in-memory LruCache → return if hit
 *    c. Fallback to disk file → read and return its content
 *
 * Invalidation ([clearAndReset]):
 *    1. Evict all from in-memory LruCache
 *    2. Delete all files from [cacheDir]
 *    3. Reset [lastClearTime] to now
 *
 * All public methods ([get], [put], [remove], [clearAndReset]) are `@Synchronized`,
 * so they never interleave with each other.
 */
@Singleton
class ApiResponseCache @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        // true to enable disk cache fallback, false for memory-only
        private const val USE_DISK_CACHE = true
        private const val MAX_CACHE_ENTRIES = 100

        /**
         * One TTL covers the whole cache, counted from the last clear, not from each entry's
         * write.
         */
        private val CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(1)
    }

    // Volatile for fast checks
    @Volatile
    private var lastClearTime = System.currentTimeMillis()

    // entryRemoved handles disk file cleanup only when the entry is not replaced.
    // When put() overwrites an existing key, newValue != null, so entryRemoved
    // does NOT delete the file — put() writes the new version instead.
    // Currently accessed only within @Synchronized methods (get, put, remove, clearAndReset).
    private val cache = object : LruCache<String, String>(MAX_CACHE_ENTRIES) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: String,
            newValue: String?,
        ) {
            // newValue is null only on eviction or remove(). On a replace the file is kept,
            // because put() rewrites it.
            if (USE_DISK_CACHE && newValue == null) {
                fileFor(key).delete()
            }
        }
    }

    private val cacheDir: File by lazy {
        File(context.cacheDir, "post_cache").apply { mkdirs() }
    }

    /**
     * Every entry expires together. An entry put 59 minutes after a clear lives about one more
     * minute.
     */
    private fun isCacheExpired(): Boolean =
        System.currentTimeMillis() - lastClearTime > CACHE_DURATION_MILLIS

    @Synchronized
    fun get(key: String): String? {
        // If the cache has expired, clear it.
        if (isCacheExpired()) {
            // Both layers are wiped before any lookup, so expired data is never returned.
            clearAndReset()
            return null
        }

        // Try memory cache first
        val memoryCacheValue = cache[key]
        if (memoryCacheValue != null) return memoryCacheValue

        // Fall back to disk if allowed and exists
        if (USE_DISK_CACHE) {
            // A disk hit is not copied back into memory. Later gets for that key read the file
            // again.
            return readFromFile(key)
        }

        return null
    }

    @Synchronized
    fun put(key: String, value: String) {
        if (isCacheExpired()) {
            clearAndReset()
        }
        // If this put evicts the least recently used entry, entryRemoved deletes that entry's file
        // as well.
        cache.put(key, value)

        // Evict oldest file before writing to keep at most MAX_CACHE_ENTRIES files on disk.
        if (USE_DISK_CACHE) {
            // The key's own file is excluded so an overwrite does not count itself. If 100 other
            // files exist, the oldest goes, leaving 100 after the write.
            evictOldestFileIfNeeded(excludeKey = key)
            writeToFile(key, value)
        }
    }

    @Synchronized
    fun remove(key: String) {
        // remove() triggers entryRemoved with newValue=null,
        // which deletes the file (if USE_DISK_CACHE).
        // An entry only on disk does not trigger entryRemoved, so its file is deleted here.
        if (cache.remove(key) == null && USE_DISK_CACHE) {
            // cache.remove returns null when the key was never in memory, as happens after a
            // restart.
            fileFor(key).delete()
        }
    }

    /**
     * Hashing the body gives a fixed-length key however large the body is. fileFor hashes the
     * whole key again for the file name.
     */
    internal fun generateKey(path: String, body: String): String = "$path-hash-${body.hash()}"

    @Synchronized
    fun clearAndReset() {
        // Clear in-memory cache
        cache.evictAll()

        // Clear disk cache files
        if (USE_DISK_CACHE) {
            // listFiles returns null if the directory is missing or unreadable; then nothing is
            // deleted.
            cacheDir.listFiles()?.forEach { it.delete() }
        }

        // Reset clear time to now
        lastClearTime = System.currentTimeMillis()
    }

    /** Queries the filesystem, skipping the file about to be written ([excludeKey]). */
    private fun evictOldestFileIfNeeded(excludeKey: String) {
        val files = cacheDir.listFiles() ?: return
        val excludeFile = fileFor(excludeKey)
        if (files.count { it != excludeFile } >= MAX_CACHE_ENTRIES) {
            val oldest = files.filter { it != excludeFile }.minByOrNull { it.lastModified() }
            oldest?.delete()
        }
    }

    /**
     * Any key maps to a 64-character hex name, which is always a valid file name.
     */
    private fun fileFor(key: String): File = File(cacheDir, key.hash())

    // -------- Disk helpers --------
    private fun writeToFile(key: String, value: String) {
        runCatching {
                val file = fileFor(key)
                // Write failures are only logged. The memory entry stays and still serves gets.
                file.writeText(value)
                // Touch to update recency for eviction ordering
                file.setLastModified(System.currentTimeMillis())
                file
            }
            .onFailure { Timber.w("ApiResponseCache: writeToFile failed for key=$key $it") }
    }

    private fun readFromFile(key: String): String? {
        val file = fileFor(key)
        if (!file.exists()) return null
        return runCatching {
                val text = file.readText()
                // Update recency on read
                file.setLastModified(System.currentTimeMillis())
                text
            }
            .onFailure { Timber.w("ApiResponseCache: readFromFile failed for key=$key $it") }
            .getOrNull()
    }

    private fun String.hash(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(toByteArray())
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
}
