/*
 * Declares the account service calls that Retrofit turns into HTTP requests. Every method is
 * suspend, so it must be called from a coroutine. Calls typed with a body class return the parsed
 * response. Calls typed Response<Unit> hand the status code back to the caller instead of throwing
 * on a non-success status. Setting a password takes two calls in order:
 * triggerSetPasswordVerificationEmail first, then setPassword.
 */
package com.bratevo.bratevo.data.remote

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {
    /**
     * App version, build and platform go out as request headers on every fetch of the user, so
     * callers must supply all three.
     */
    @GET("/account/v4/user")
    suspend fun getUser(
        @Header("X-App-Version") appVersion: String,
        @Header("X-App-Build") appBuild: String,
        @Header("X-Platform") platform: String,
    ): UserResponse

    /**
     * Shares the PUT path with saveAppLanguage; only the request body tells the two updates apart.
     */
    @PUT("/account/v4/user")
    suspend fun saveMissingInfo(
        @Body request: SaveMissingInfoRequest
    ): SaveMissingInfoResponse

    @PUT("/account/v4/user")
    suspend fun saveAppLanguage(
        @Body request: SaveAppLanguageRequest
    ): SaveAppLanguageResponse

    @POST("/account/v1/label-impactuser")
    suspend fun postImpactUserClickId(
        @Body request: ImpactUserRequest
    ): ImpactUserResponse

    /**
     * The deletion reason travels as a query parameter, and no body is sent.
     */
    @DELETE("/account/v4/user")
    suspend fun delete(
        @Query("reason") deleteReason: String
    ): Response<Unit>

    @POST("/account/v4/user/change-mail")
    suspend fun changeEmail(
        @Body request: ChangeEmailRequest
    ): Response<Unit>

    @POST("/account/v4/user/change-password")
    suspend fun changePassword(
        @Body request: ChangePasswordRequest
    ): Response<Unit>

    @POST("/account/v1/sync-onesignalid")
    suspend fun syncOneSignalId(
        @Body request: SyncOneSignalIdRequest
    ): SyncOneSignalIdResponse

    /**
     * Callers may omit the body; the default Any() instance is what gets serialized and posted.
     */
    @POST("/account/v1/intercom/token")
    suspend fun intercomToken(
        @Body request: Any = Any()
    ): IntercomResponse

    /**
     * This is a GET, and allDevices is sent as false unless the caller passes true.
     */
    @GET("/account/v1/sign-in/logout")
    suspend fun logout(@Query("allDevices") isForAllDevices: Boolean = false): Response<Unit>

    /**
     * The provider is passed as a plain string in the providerEnum query parameter.
     */
    @DELETE("/account/v1/sso")
    suspend fun disconnectSSO(@Query("providerEnum") provider: String): Response<Unit>

    @GET("/account/v4/user/sip-credentials")
    suspend fun getUserSipCredentials(): UserSipCredentialsResponse

    // Set password
    @GET("/account/v4/user/init-set-password")
    suspend fun triggerSetPasswordVerificationEmail(): Response<Unit>

    @POST("/account/v4/user/set-password-with-code")
    suspend fun setPassword(@Body request: SetPasswordRequest): Response<Unit>
}
