/*
 * Logs the app's user into Intercom as a flow that emits true once the Intercom session matches
 * the app's auth state, or fails with IntercomLoginFailed. invoke checks the remote-config flag,
 * the stored token, Intercom's logged-in state and a saved unidentified flag, then chooses an
 * identified login, an unidentified login, or nothing. An identified login fetches an Intercom
 * token from the repository, reads user_id from its JWT payload, adds language and optional
 * country attributes, and turns Intercom's callback into a suspend call. The unidentified flag is
 * set true after an unidentified login succeeds and false after an identified one, so a token that
 * appears later takes the migration path.
 */
package com.bratevo.bratevo.domain.usecase.user

import android.content.Context
import android.util.Base64
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.qualifiers.ApplicationContext
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class LoginIntercomUseCase @Inject constructor(
    private val repository: UserRepository,
    private val tokenManager: TokenManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val localizationManager: LocalizationManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    @param:ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The work runs on the injected dispatcher through flowOn. Failures are thrown inside the
     * flow, so collectors receive them as exceptions. Every path that does not throw emits a
     * single true.
     */
    operator fun invoke(): Flow<Boolean> = flow {

        // When Intercom is disabled in remote config, the flow fails before it reads any state or
        // calls Intercom.
        if (!remoteConfigManager.isIntercomEnabled()) {
            throw ClientErrorThrowable(ClientError.IntercomLoginFailed)
        }

        // These cases follow. With a token, logged in and unidentified, the user migrates through
        // an identified login. With a token, logged in and already identified, nothing happens.
        // With a token and not logged in, an identified login runs. With no token and logged in,
        // nothing happens. With no token and not logged in, an unidentified login runs. Any
        // non-empty token counts as having one.
        val isUnIdentified = sharedPreferencesManager.isIntercomUserUnIdentified()
        val hasToken = tokenManager.getToken().isNotEmpty()
        val isLoggedIn = Intercom.client().isUserLoggedIn

        if (hasToken) {
            if (isLoggedIn) {
                if (isUnIdentified) {
                    // migration from unidentified to identified
                    loginIdentifiedUser()
                } else {
                    // already identified, do nothing

                }
            } else {
                // we have a token, but we are not logged in with that token
                // so we want to login that token

                loginIdentifiedUser()
            }
        } else {
            // The existing session is left as it is, whether it is identified or unidentified.
            if (isLoggedIn) {
                // intercom is already logged in, do nothing

            } else {
                // we don't have a token, lets log in unidentified

                val success = loginUnIdentifiedUser()

                // Only the unidentified path turns a false result into an error here, because
                // loginIdentifiedUser throws its own failures.
                if (!success) {
                    throw ClientErrorThrowable(ClientError.IntercomLoginFailed)
                }
            }
        }

        emit(true)
    }.flowOn(dispatcher)

    /**
     * This wraps Intercom's callback API so that each callback resumes the coroutine once. The
     * flag is saved before resuming, so it is already stored when the caller continues. A failure
     * leaves the flag unchanged.
     */
    private suspend fun loginUnIdentifiedUser(): Boolean = suspendCancellableCoroutine { cont ->
        Intercom.client().loginUnidentifiedUser(object : IntercomStatusCallback {
            override fun onSuccess() {
                sharedPreferencesManager.saveIntercomUserUnIdentified(true)
                cont.resume(true)
            }

            override fun onFailure(intercomError: IntercomError) {
                cont.resume(false)
            }
        })
    }

    /**
     * A missing payload or token becomes "", which gives an empty user id and then the failure
     * throw. The unidentified flag is cleared only after a successful login, so a failed migration
     * keeps it true and the next invoke tries again.
     */
    private suspend fun loginIdentifiedUser() {

        val intercomLegacyTokenDTO = repository.intercomToken()

        val token = intercomLegacyTokenDTO.payload?.token ?: ""

        val userId = getUserIdFromJwt(token)
        if (userId.isEmpty()) {
            throw ClientErrorThrowable(ClientError.IntercomLoginFailed)
        }

        // Only the first emitted location is used. An empty result means the country attributes
        // are skipped later.
        val userCurrentLocation = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(
            userDecidedCurrentLocation().first()
        )
        val clientLanguage = localizationManager.getUserLanguageAsAlpha2Code()

        val success = loginIdentifiedUser(
            context = context,
            jwtToken = token,
            userId = userId,
            clientLanguage = clientLanguage,
            userCurrentLocation = userCurrentLocation
        )

        if (!success) {
            throw ClientErrorThrowable(ClientError.IntercomLoginFailed)
        }

        sharedPreferencesManager.saveIntercomUserUnIdentified(false)
    }

    /**
     * Login with Intercom
     *
     * [context] The context to use for getting the country name
     * [jwtToken] The JWT token
     * [userId] The user ID
     * [clientLanguage] The client language - 2 letter language code
     * [userCurrentLocation] The current country code, or empty if unknown
     */
    private suspend fun loginIdentifiedUser(
        context: Context,
        jwtToken: String,
        userId: String,
        clientLanguage: String,
        userCurrentLocation: String
    ): Boolean = suspendCancellableCoroutine { cont ->

        Intercom.client().setUserJwt(jwtToken)

        // The country code and the country name are added only when a code is known. The name is
        // resolved in Locale.US.
        val userAttributes = UserAttributes.Builder()
            .withUserId(userId)
            .withLanguageOverride(clientLanguage)
            .apply {

                if (userCurrentLocation.isNotEmpty()) {
                    withCustomAttribute("Current Country Code", userCurrentLocation)
                        .withCustomAttribute(
                            "Current Country Name",
                            userCurrentLocation.getCountryName(context, Locale.US)
                        )
                }

            }
            .build()

        val registration = Registration.create()
            .withUserId(userId)
            .withUserAttributes(userAttributes)

        // The JWT was set on the client before this call. Either callback resumes the coroutine
        // with a Boolean, and the caller turns false into an exception.
        Intercom.client().loginIdentifiedUser(registration, object : IntercomStatusCallback {
            override fun onSuccess() {

                cont.resume(true)
            }

            override fun onFailure(intercomError: IntercomError) {
                cont.resume(false)
            }
        })
    }

    /**
     * This splits the token on dots, decodes the second segment as URL-safe Base64, parses it as
     * JSON and reads user_id. For example, "h.p.s" has three parts, so "p" is decoded. A token
     * with fewer than two segments, invalid Base64 or non-JSON content returns "", which the
     * caller treats as a failure.
     */
    private fun getUserIdFromJwt(token: String): String {

        return try {
            val parts = token.split(".")

            if (parts.size < 2) return ""

            val payload = parts[1]

            val decodedBytes = Base64.decode(payload, Base64.URL_SAFE)
            val json = String(decodedBytes, Charsets.UTF_8)

            val obj = JSONObject(json)
            // A payload without a user_id key also yields "".
            obj.optString("user_id", "")


        } catch (e: Exception) {

            ""
        }
    }

}
