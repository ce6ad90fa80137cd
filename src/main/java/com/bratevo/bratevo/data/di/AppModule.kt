package com.bratevo.bratevo.data.di

import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The other types this module once provided (HTTP client, APIs, interceptor, repository,
 * preferences, token, device and remote-config managers, AppsFlyer tracker) now come from
 * RetrofitModule, RepositoryModule, ManagerModule and EventTrackersModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Its recaptchaClient is assigned by the screen that starts the reCAPTCHA check.
     */
    @Provides
    @Singleton
    fun provideReCaptchaManager(): ReCaptchaManager = ReCaptchaManager()
}
