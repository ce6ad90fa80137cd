/*
 * Binds each domain repository interface to its implementation as one app-wide instance in the
 * singleton Hilt component. Most repositories only wrap an API interface that RetrofitModule
 * builds. The contacts repository instead reads from the device through the application context
 * and its content resolver, and also needs the region-code use case and a coroutine dispatcher
 * from elsewhere in the graph. The payment repository is built with no injected dependencies.
 */
package com.bratevo.bratevo.data.di

import android.content.Context

import com.bratevo.bratevo.data.remote.BratevoCallsApi
import com.bratevo.bratevo.data.remote.BratevoRSApi
import com.bratevo.bratevo.data.remote.LedgerApi
import com.bratevo.bratevo.data.remote.LocationApi
import com.bratevo.bratevo.data.remote.BratevoApi
import com.bratevo.bratevo.data.remote.UserApi
import com.bratevo.bratevo.data.repository.BratevoCallsRepositoryImpl
import com.bratevo.bratevo.data.repository.BratevoRsRepositoryImpl
import com.bratevo.bratevo.data.repository.ContactsRepositoryImplV3
import com.bratevo.bratevo.data.repository.LedgerRepositoryImpl
import com.bratevo.bratevo.data.repository.LocationRepositoryImpl
import com.bratevo.bratevo.data.repository.BratevoRepositoryImpl
import com.bratevo.bratevo.data.repository.PaymentStripeRepositoryImpl
import com.bratevo.bratevo.data.repository.UserRepositoryImpl
import com.bratevo.bratevo.domain.repository.BratevoCallsRepository
import com.bratevo.bratevo.domain.repository.BratevoRSRepository
import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3
import com.bratevo.bratevo.domain.repository.LedgerRepository
import com.bratevo.bratevo.domain.repository.LocationRepository
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.repository.PaymentStripeRepository
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.domain.usecase.call.GetCallRegionCodeUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Takes the BratevoApi built on the shared Bratevo_Base Retrofit, so its calls get the token,
     * host rewrite and post-cache handling of that client.
     */
    @Provides
    @Singleton
    fun provideBratevoRepository(
        api: BratevoApi
    ): BratevoRepository {
        return BratevoRepositoryImpl(
            api = api
        )
    }

    @Provides
    @Singleton
    fun provideLedgerRepository(
        api: LedgerApi
    ): LedgerRepository {
        return LedgerRepositoryImpl(
            api = api
        )
    }

    @Provides
    @Singleton
    fun provideUserRepository(
        api: UserApi
    ): UserRepository = UserRepositoryImpl(api)

    /**
     * The context is the application's, not an Activity's, so this singleton can hold it for the
     * life of the app; the content resolver passed in is taken from that same context.
     */
    @Provides
    @Singleton
    fun getContactsRepositoryV3(
        @ApplicationContext context: Context,
        getCallRegionCodeUseCase: GetCallRegionCodeUseCase,
        dispatcher: CoroutineDispatcher
    ): ContactsRepositoryV3 = ContactsRepositoryImplV3(
        contentResolver = context.contentResolver,
        getCallRegionCodeUseCase = getCallRegionCodeUseCase,
        context = context,
        dispatcher = dispatcher
    )

    /**
     * LocationApi is the one API here built on the separate Bratevo_Location_Api Retrofit, so this
     * repository's calls carry no Authorization header.
     */
    @Provides
    @Singleton
    fun provideIPLocationRepository(
        locationApi: LocationApi
    ): LocationRepository = LocationRepositoryImpl(locationApi)

    @Provides
    @Singleton
    fun provideBratevoCallsRepository(
        api: BratevoCallsApi
    ): BratevoCallsRepository = BratevoCallsRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideBratevoRSRepository(
        api: BratevoRSApi
    ): BratevoRSRepository = BratevoRsRepositoryImpl(api)

    @Provides
    @Singleton
    fun providePaymentStripeRepository(): PaymentStripeRepository = PaymentStripeRepositoryImpl()
}
