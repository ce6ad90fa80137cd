/*
 * Declares the suspending user-account calls. Eight members, covering password and email changes,
 * SSO disconnect, deletion, logouts and the set-password email, return Retrofit Response<Unit>.
 * Callers of those judge success by HTTP status rather than by a parsed body, while the rest
 * return typed response models. No call order is enforced here.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.data.remote.request.ChangeEmailRequest
import com.bratevo.bratevo.data.remote.request.ChangePasswordRequest
import com.bratevo.bratevo.data.remote.request.ImpactUserRequest
import com.bratevo.bratevo.data.remote.request.SaveAppLanguageRequest
import com.bratevo.bratevo.data.remote.request.SaveMissingInfoRequest
import com.bratevo.bratevo.data.remote.request.SetPasswordRequest
import com.bratevo.bratevo.data.remote.request.SyncOneSignalIdRequest
import com.bratevo.bratevo.data.remote.response.ImpactUserResponse
import com.bratevo.bratevo.data.remote.response.IntercomResponse
import com.bratevo.bratevo.data.remote.response.SaveAppLanguageResponse
import com.bratevo.bratevo.data.remote.response.SaveMissingInfoResponse
import com.bratevo.bratevo.data.remote.response.SyncOneSignalIdResponse
import com.bratevo.bratevo.data.remote.response.UserResponse
import com.bratevo.bratevo.data.remote.response.UserSipCredentialsResponse
import com.bratevo.bratevo.domain.model.SSOProvider
import kotlin.Unit
import retrofit2.Response

interface UserRepository {
    /**
     * Same appVersion, appBuild, platform order as BratevoRepository.updateAppVersion and
     * eSIMInfoV3; all are Strings, so a swap still compiles.
     */
    suspend fun getUser(
        appVersion: String,
        appBuild: String,
        platform: String,
    ): UserResponse

    suspend fun getUserSipCredentials(): UserSipCredentialsResponse

    suspend fun changePassword(request: ChangePasswordRequest): Response<Unit>

    suspend fun changeEmail(request: ChangeEmailRequest): Response<Unit>

    /**
     * Takes the domain SSOProvider type rather than a String, so only values of that type can be
     * sent.
     */
    suspend fun disconnectSSO(ssoProvider: SSOProvider): Response<Unit>

    /**
     * deleteReason is a plain, required String with no default.
     */
    suspend fun deleteUser(deleteReason: String): Response<Unit>

    suspend fun intercomToken(): IntercomResponse

    /**
     * Takes no arguments, so which session ends is determined outside this interface.
     * logoutAllDevices has the same shape and return type.
     */
    suspend fun logoutThisDevice(): Response<Unit>

    suspend fun logoutAllDevices(): Response<Unit>

    suspend fun setPassword(request: SetPasswordRequest): Response<Unit>

    /**
     * Takes no arguments and returns only a status, so a caller learns just whether the request
     * was accepted.
     */
    suspend fun triggerSetPasswordVerificationEmail(): Response<Unit>

    suspend fun saveAppLanguage(request: SaveAppLanguageRequest): SaveAppLanguageResponse

    suspend fun sendImpactUserClickId(request: ImpactUserRequest): ImpactUserResponse

    suspend fun saveMissingInfoToApi(request: SaveMissingInfoRequest): SaveMissingInfoResponse

    /**
     * Each of the last four calls takes a typed request and returns its own response model, unlike
     * the Response<Unit> members above.
     */
    suspend fun syncOneSignalId(request: SyncOneSignalIdRequest): SyncOneSignalIdResponse
}
