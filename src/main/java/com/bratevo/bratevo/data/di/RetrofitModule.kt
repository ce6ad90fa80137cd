/*
 * Builds the HTTP stack: two interceptors, one cached OkHttpClient, two Retrofit instances told
 * apart by @Named, and the API interfaces created from them. A call on any Bratevo_Base API goes
 * through Retrofit into the client, where BratevoInterceptor adds the token and turns errors into
 * exceptions. HostSelectionInterceptor then points the request at DomainProvider's host, and
 * PostCacheInterceptor works with ApiResponseCache; developer builds add logging and Chucker after
 * these. LocationApi instead uses its own client without the token, host rewrite or cache. Both
 * the interceptor and other consumers receive the one AuthorizationListener instance.
 */
package com.bratevo.bratevo.data.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bratevo.bratevo.common.ApiResponseCache
import com.bratevo.bratevo.common.AuthorizationListener
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.LocalDateTimeAdapter
import com.bratevo.bratevo.common.PostCacheInterceptor
import com.bratevo.bratevo.common.isDeveloperBuild
import com.bratevo.bratevo.data.interceptor.HostSelectionInterceptor
import com.bratevo.bratevo.data.interceptor.BratevoInterceptor
import com.bratevo.bratevo.data.remote.BratevoCallsApi
import com.bratevo.bratevo.data.remote.BratevoRSApi
import com.bratevo.bratevo.data.remote.LedgerApi
import com.bratevo.bratevo.data.remote.LocationApi
import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.UserApi
import com.bratevo.bratevo.presentation.common.TokenManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * Both dependencies come from the graph, so the token it reads and the listener it notifies
     * are the same instances the rest of the app uses.
     */
    @Provides
    @Singleton
    fun provideBratevoInterceptor(
        tokenManager: TokenManager,
        authorizationListener: AuthorizationListener
    ) = BratevoInterceptor(tokenManager, authorizationListener)

    /**
     * getBaseUrl() is read on every request, so a changed domain applies to the next call without
     * rebuilding the client.
     */
    @Provides
    @Singleton
    fun provideHostSelectionInterceptor(
        domainProvider: DomainProvider
    ) = HostSelectionInterceptor(domainProvider)

    @Provides
    @Singleton
    fun provideHttpClient(
        @ApplicationContext context: Context,
        bratevoInterceptor: BratevoInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
        apiResponseCache: ApiResponseCache
    ): OkHttpClient {
        // 5 * 1024 * 1024 = 5,242,880 bytes is the disk cache limit; the L suffix makes it a Long,
        // the type OkHttp's Cache takes.
        val cacheSize = 5 * 1024 * 1024L
        val cacheFile = File(context.cacheDir, "http_cache")
        val cache = Cache(cacheFile, cacheSize)

        // BODY logs full request and response headers and bodies, which is why this interceptor is
        // only attached in developer builds below.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // keep the bearer token out of the logs
        logging.redactHeader("Authorization")

        // Application interceptors run in the order added. BratevoInterceptor is outermost, so
        // later ones, logging included, see the Authorization header and the raw error response
        // before it becomes a BratevoIOException.
        val clientBuilder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(bratevoInterceptor)
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(PostCacheInterceptor(apiResponseCache))

        // Added after the other interceptors, so logging and Chucker record the request with the
        // header and host the earlier ones set; release builds get neither.
        if (isDeveloperBuild()) {
            clientBuilder
                .addInterceptor(logging)
                .addInterceptor(ChuckerInterceptor(context))
        }

        return clientBuilder.build()
    }

    @Singleton
    @Provides
    @Named("Bratevo_Base")
    fun getRetrofit(client: OkHttpClient): Retrofit {
        // Every LocalDateTime field in request and response bodies of the base APIs is converted
        // by LocalDateTimeAdapter.
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .create()

        // the host is replaced per request by HostSelectionInterceptor
        return Retrofit.Builder()
            .client(client)
            .baseUrl("https://not-in-use.com/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Singleton
    @Provides
    @Named("Bratevo_Location_Api")
    fun getRetrofitLocationApi(
        @ApplicationContext context: Context,
    ): Retrofit {

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        // Uses 10-second timeouts instead of 60, with no disk cache and none of the token,
        // host-rewrite or post-cache interceptors. So the placeholder base URL below is not
        // swapped for DomainProvider's host on this client.
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        if (isDeveloperBuild()) {
            clientBuilder
                .addInterceptor(logging)
                .addInterceptor(ChuckerInterceptor(context))
        }

        // Unlike the Bratevo_Base Gson, this one has no LocalDateTimeAdapter registered.
        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl("https://not-in-use.com/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * BratevoApi, LedgerApi and UserApi share the Bratevo_Base Retrofit, and with it one client,
     * cache and interceptor chain.
     */
    @Singleton
    @Provides
    fun provideBratevoApi(
        @Named("Bratevo_Base") retrofit: Retrofit
    ): BratevoApi {
        return retrofit.create(BratevoApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLedgerApi(
        @Named("Bratevo_Base") retrofit: Retrofit
    ): LedgerApi {
        return retrofit.create(LedgerApi::class.java);
    }

    @Singleton
    @Provides
    fun provideUserApi(
        @Named("Bratevo_Base") retrofit: Retrofit
    ): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    /**
     * BratevoCallsApi and BratevoRSApi are also created on Bratevo_Base, so they share the client,
     * cache and interceptor chain.
     */
    @Singleton
    @Provides
    fun provideBratevoCallsApi(
        @Named("Bratevo_Base") retrofit: Retrofit
    ): BratevoCallsApi {
        return retrofit.create(BratevoCallsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBratevoRSApi(
        @Named("Bratevo_Base") retrofit: Retrofit
    ): BratevoRSApi {
        return retrofit.create(BratevoRSApi::class.java)
    }

    /**
     * This is the only API created on the Bratevo_Location_Api Retrofit.
     */
    @Singleton
    @Provides
    fun provideBratevoLocationApi(
        @Named("Bratevo_Location_Api") retrofit: Retrofit
    ): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    /**
     * One instance is shared, so a status posted by BratevoInterceptor lands on the same object
     * every other injection point receives.
     */
    @Provides
    @Singleton
    fun provideAuthorizationListener() = AuthorizationListener()

    /**
     * A plain Gson, with no adapters registered, for the chat message sender's JSON headers.
     */
    @Provides
    fun provideGson(): Gson = Gson()
}
