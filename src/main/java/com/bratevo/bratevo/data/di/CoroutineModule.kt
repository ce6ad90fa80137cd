/*
 * Provides one app-wide coroutine scope, tagged with ApplicationScope, for work that must outlive
 * any single screen.
 */
package com.bratevo.bratevo.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineModule {

    @Provides
    @Singleton
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings, and the
        // Default dispatcher runs work off the main thread.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
