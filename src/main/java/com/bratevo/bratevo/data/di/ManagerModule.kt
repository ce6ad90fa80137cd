/*
 * Provides the app's shared managers and helpers as singletons, most of them built from the
 * application Context and SharedPreferencesManager. The providers feed one another.
 * SharedPreferencesManager goes into TokenManager, DeviceManager, LocalizationManager and
 * PermissionManager. TokenManager and ProximityManager then go into BratevoLinphoneManager, along
 * with recent and contact use cases, the messages notification manager and the ApplicationScope
 * coroutine scope. Dagger works out this order itself, so the providers can appear in any order in
 * the file.
 */
package com.bratevo.bratevo.data.di

import android.content.Context
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.common.MessagesNotificationManager
import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByEmailUseCase
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByNumberUseCase
import com.bratevo.bratevo.domain.usecase.recent.AddRecentUseCase
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.common.ConnectivityObserver
import com.bratevo.bratevo.presentation.common.CountryCodeManager
import com.bratevo.bratevo.presentation.common.CountryCodePicker
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PlayReviewFlowClient
import com.bratevo.bratevo.presentation.common.ProximityManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.ReviewFlowClient
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TimeProvider
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object ManagerModule {

    @Provides
    @Singleton
    fun provideSharedPreferencesManager(@ApplicationContext context: Context): SharedPreferencesManager {
        // It takes the application Context, so this long-lived singleton holds no reference to an
        // Activity.
        return SharedPreferencesManager(context)
    }

    @Provides
    @Singleton
    fun provideTokenManager(
        sharedPreferencesManager: SharedPreferencesManager,
        userDataStore: UserDataStore
    ): TokenManager {
        // TokenManager combines SharedPreferencesManager with the Room-backed UserDataStore that
        // DataStoreModule binds.
        return TokenManager(sharedPreferencesManager, userDataStore)
    }

    @Provides
    @Singleton
    fun provideDeviceManager(
        @ApplicationContext context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): DeviceManager {
        return DeviceManager(context, sharedPreferencesManager)
    }

    @Provides
    @Singleton
    fun provideRemoteConfigManager(): RemoteConfigManager {
        return RemoteConfigManager();
    }

    @Provides
    @Singleton
    fun provideCountryCodeManager(
        @ApplicationContext context: Context,
        countryCodePicker: CountryCodePicker
    ): CountryCodeManager {
        return CountryCodeManager(context, countryCodePicker);
    }

    @Provides
    @Singleton
    fun provideProximityManager(
        @ApplicationContext context: Context
    ): ProximityManager {
        return ProximityManager(context)
    }

    /**
     * BratevoLinphoneManager is given the application scope, so coroutines it launches are not
     * cancelled when a screen or ViewModel goes away.
     */
    @Provides
    @Singleton
    fun provideBratevoLinphoneManager(
        @ApplicationContext context: Context,
        tokenManager: TokenManager,
        sharedPreferencesManager: SharedPreferencesManager,
        userStateManager: UserStateManager,
        addRecentUseCase: AddRecentUseCase,
        getContactDetailsByNumberUseCase: GetContactDetailsByNumberUseCase,
        getContactDetailsByEmailUseCase: GetContactDetailsByEmailUseCase,
        messagesNotificationManager: MessagesNotificationManager,
        proximityManager: ProximityManager,
        @ApplicationScope appScope: CoroutineScope
    ): BratevoLinphoneManager {
        // The arguments are passed by position, so their order here must follow the constructor's
        // parameter list.
        return BratevoLinphoneManager(
            context,
            tokenManager,
            sharedPreferencesManager,
            userStateManager,
            addRecentUseCase,
            getContactDetailsByNumberUseCase,
            getContactDetailsByEmailUseCase,
            messagesNotificationManager,
            proximityManager,
            appScope
        );
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(
        @ApplicationContext context: Context,
        domainProvider: DomainProvider
    ): ConnectivityObserver {
        // The method name says ConnectivityManager, but Dagger matches bindings by return type, so
        // injectors ask for ConnectivityObserver.
        return ConnectivityObserver(context, domainProvider);
    }

    @Provides
    @Singleton
    fun provideEsimHandler(): EsimHandler {
        // EsimHandler is a Kotlin object, so this returns its one existing instance, and the
        // Singleton annotation adds no further scoping.
        return EsimHandler
    }

    @Provides
    @Singleton
    fun provideLocalizationManager(
        @ApplicationContext context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): LocalizationManager {
        return LocalizationManager(
            context,
            sharedPreferencesManager
        );
    }

    @Provides
    @Singleton
    fun providePermissionManager(
        @ApplicationContext context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): PermissionManager {
        return PermissionManager(context, sharedPreferencesManager)
    }

    @Provides
    @Singleton
    fun provideTimeProvider(): TimeProvider = object : TimeProvider {
        // Returns wall-clock milliseconds since the Unix epoch, which can jump when the device
        // clock changes. Code that injects TimeProvider instead of reading the system clock can be
        // handed a fixed time.
        override fun nowMillis(): Long = System.currentTimeMillis()
    }

    @Provides
    @Singleton
    fun provideReviewFlowClient(
        @ApplicationContext context: Context
    ): ReviewFlowClient {
        // Injectors depend on the ReviewFlowClient interface. PlayReviewFlowClient is the
        // implementation bound here, built from the application Context.
        return PlayReviewFlowClient(context)
    }

}
