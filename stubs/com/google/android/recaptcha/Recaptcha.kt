// Stand-in for reCAPTCHA Enterprise: clients for a site key; tokens are generated locally (UUID-based) and kept for lookup.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Recaptcha {
    private val issued = ConcurrentHashMap<String, String>()

    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> =
        Result.success(fetchClient(application, siteKey))

    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient = LocalClient()

    /** The action a token was issued for, or null when this process never issued it (for tests and local checks). */
    @JvmStatic
    fun actionOfToken(token: String): String? = issued[token]

    private class LocalClient : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
            if (timeout < 5_000L) return Result.failure(RecaptchaException("Timeout must be at least 5000 ms"))
            val token = "${action.action}.${UUID.randomUUID()}"
            issued[token] = action.action
            return Result.success(token)
        }
    }
}
