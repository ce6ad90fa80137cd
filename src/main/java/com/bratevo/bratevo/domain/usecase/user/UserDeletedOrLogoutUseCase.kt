/*
 * Tears down local user state on logout or account deletion as one cold Flow run on the injected
 * dispatcher. Collection walks a fixed sequence: remove the stored user and preferences, log out
 * of the push and analytics SDKs, clear crash-report identity, dismantle the Linphone session,
 * wipe the HTTP and image caches, then emit true once.
 */
package com.bratevo.bratevo.domain.usecase.user

import android.content.Context

import coil3.SingletonImageLoader

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import com.bratevo.bratevo.common.ApiResponseCache
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.domain.tracker.CrashReporter
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserDeletedOrLogoutUseCase @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val deleteUserFromDBUseCase: DeleteUserFromDBUseCase,
    private val linphoneManager: BratevoLinphoneManager,
    private val apiResponseCache: ApiResponseCache,
    private val crashReporter: CrashReporter,
    @ApplicationContext private val applicationContext: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {

        // first() suspends until the delete flow emits once, so preferences are cleared only after
        // the database deletion has produced its result.
        deleteUserFromDBUseCase().first()
        sharedPreferencesManager.deleteAllPreferenceData()

        OneSignal.logout()

        val mixpanel = MixpanelAPI.getInstance(
            applicationContext,
            Constants.MIXPANEL_TOKEN,
            true
        )
        mixpanel.reset()  // Clear all Mixpanel data

        crashReporter.clearUser()

        linphoneManager.clearSelectedUserNumber()

        // Unregistering runs before delete(), so the manager still exists while unregister
        // executes.
        linphoneManager.unregister()

        linphoneManager.delete()

        removeHttpCache()

        removeCoilCache(applicationContext)

        emit(true)

    }.flowOn(dispatcher)


    /**
     * Deletes the http_cache folder under the app cache dir and resets apiResponseCache. Any
     * exception from either step is caught and dropped, so invoke still reaches emit(true).
     */
    private fun removeHttpCache() {
        try {

            // Remove disk cache by deleting cache directory
            val httpCacheDir = File(applicationContext.cacheDir, "http_cache")
            if (httpCacheDir.exists()) {
                httpCacheDir.deleteRecursively()
            }

            // Reset the API response cache
            apiResponseCache.clearAndReset()

        } catch (e: Exception) {
        }
    }

    /**
     * Clears both caches of Coil's process-wide loader; either may be null, hence the safe calls.
     */
    private fun removeCoilCache(context: Context) {
        val loader = SingletonImageLoader.get(context)
        loader.diskCache?.clear()
        loader.memoryCache?.clear()
    }

}
