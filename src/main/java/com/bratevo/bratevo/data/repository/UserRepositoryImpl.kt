/*
 * Implements the user repository by handing each operation to exactly one UserApi call, with every
 * call run inside exceptionHandler. Arguments and request objects pass through unchanged, with two
 * exceptions: the SSO provider is reduced to its serverKey, and the two logout variants pass a
 * fixed boolean. Some methods return a parsed response type and others a raw Retrofit
 * Response<Unit>. The class keeps no state of its own, so its methods can be called in any order.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.data.remote.UserApi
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
import com.bratevo.bratevo.domain.repository.UserRepository

import javax.inject.Inject

import retrofit2.Response

/**
 * UserApi, injected through the constructor, is the only dependency, and every override goes
 * through the same exceptionHandler wrapper. Any new method should follow that pattern so all
 * calls behave alike.
 */
class UserRepositoryImpl @Inject constructor(private val userApi: UserApi) : UserRepository {
    override suspend fun getUser(
        appVersion: String,
        appBuild: String,
        platform: String
    ): UserResponse = exceptionHandler { userApi.getUser(appVersion, appBuild, platform) }

    override suspend fun saveMissingInfoToApi(request: SaveMissingInfoRequest): SaveMissingInfoResponse =
        exceptionHandler { userApi.saveMissingInfo(request) }

    override suspend fun saveAppLanguage(request: SaveAppLanguageRequest): SaveAppLanguageResponse =
        exceptionHandler { userApi.saveAppLanguage(request) }

    override suspend fun sendImpactUserClickId(request: ImpactUserRequest): ImpactUserResponse =
        exceptionHandler { userApi.postImpactUserClickId(request) }

    override suspend fun syncOneSignalId(request: SyncOneSignalIdRequest): SyncOneSignalIdResponse =
        exceptionHandler { userApi.syncOneSignalId(request) }

    override suspend fun getUserSipCredentials(): UserSipCredentialsResponse =
        exceptionHandler { userApi.getUserSipCredentials() }

    /**
     * This returns the raw Retrofit Response<Unit> rather than a parsed body, so the caller must
     * check isSuccessful or the status code itself. The deletion reason is forwarded as a plain
     * string.
     */
    override suspend fun deleteUser(deleteReason: String): Response<Unit> =
        exceptionHandler { userApi.delete(deleteReason) }

    /**
     * Only the provider's serverKey reaches the API, so none of the provider's other properties
     * are sent.
     */
    override suspend fun disconnectSSO(ssoProvider: SSOProvider): Response<Unit> =
        exceptionHandler { userApi.disconnectSSO(ssoProvider.serverKey) }

    override suspend fun changeEmail(request: ChangeEmailRequest): Response<Unit> =
        exceptionHandler { userApi.changeEmail(request) }

    override suspend fun triggerSetPasswordVerificationEmail(): Response<Unit> =
        exceptionHandler { userApi.triggerSetPasswordVerificationEmail() }

    override suspend fun setPassword(request: SetPasswordRequest): Response<Unit> =
        exceptionHandler { userApi.setPassword(request) }

    override suspend fun changePassword(request: ChangePasswordRequest): Response<Unit> =
        exceptionHandler { userApi.changePassword(request) }

    override suspend fun intercomToken(): IntercomResponse =
        exceptionHandler { userApi.intercomToken() }

    /**
     * Both logout variants call the same logout endpoint, and the boolean alone selects the scope:
     * false here, true in logoutAllDevices below.
     */
    override suspend fun logoutThisDevice(): Response<Unit> =
        exceptionHandler { userApi.logout(false) }

    override suspend fun logoutAllDevices(): Response<Unit> =
        exceptionHandler { userApi.logout(true) }
}
