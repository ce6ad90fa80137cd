/*
 * Wires analytics and crash reporting. Four vendor trackers are built as singletons and combined
 * into one AppEventTracker, and that composite is handed to the purchase-summary and add-funds
 * loggers. Since every provider is singleton-scoped, the loggers and any direct injector of a
 * vendor tracker share the same instances. Crash reporting is provided separately and is not part
 * of the composite.
 */
package com.bratevo.bratevo.data.di

import android.content.Context
import com.bratevo.bratevo.data.analytics.AddFundsAnalyticsLoggerImpl
import com.bratevo.bratevo.data.analytics.FirebaseCrashReporter
import com.bratevo.bratevo.data.analytics.PurchaseSummaryAnalyticsLoggerImpl
import com.bratevo.bratevo.domain.tracker.AddFundsAnalyticsLogger
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.AppsFlyerEventTracker
import com.bratevo.bratevo.domain.tracker.CrashReporter
import com.bratevo.bratevo.domain.tracker.FirebaseEventTracker
import com.bratevo.bratevo.domain.tracker.MixpanelEventTracker
import com.bratevo.bratevo.domain.tracker.OneSignalEventTracker
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EventTrackersModule {

    @Provides
    @Singleton
    fun provideAppsFlyerEventTracker(@ApplicationContext context: Context): AppsFlyerEventTracker {
        return AppsFlyerEventTracker(context = context)
    }

    @Provides
    @Singleton
    fun provideFirebaseEventTracker(
        @ApplicationContext context: Context, userStateManager: UserStateManager
    ): FirebaseEventTracker {
        // Of the four vendor trackers, only the Firebase one also receives UserStateManager.
        return FirebaseEventTracker(context, userStateManager)
    }

    @Provides
    @Singleton
    fun provideOneSignalEventTracker(): OneSignalEventTracker {
        return OneSignalEventTracker()
    }

    @Provides
    @Singleton
    fun provideMixpanelEventTracker(@ApplicationContext context: Context): MixpanelEventTracker {
        return MixpanelEventTracker(context)
    }

    @Provides
    @Singleton
    fun provideAppEventTracker(
        appsFlyerEventTracker: AppsFlyerEventTracker,
        firebaseEventTracker: FirebaseEventTracker,
        oneSignalEventTracker: OneSignalEventTracker,
        mixpanelEventTracker: MixpanelEventTracker
    ): AppEventTracker {
        // The composite receives its trackers only through this list, so a new vendor tracker must
        // be provided above and added here before it receives any events.
        return AppEventTracker(
            listOf(
                appsFlyerEventTracker,
                firebaseEventTracker,
                oneSignalEventTracker,
                mixpanelEventTracker
            )
        )
    }

    @Provides
    @Singleton
    fun providePurchaseSummaryAnalyticsLogger(appEventTracker: AppEventTracker): PurchaseSummaryAnalyticsLogger {
        // Both analytics loggers depend only on the composite, never on one vendor directly, so
        // adding or removing a vendor leaves them unchanged.
        return PurchaseSummaryAnalyticsLoggerImpl(appEventTracker)
    }

    @Provides
    @Singleton
    fun provideAddFundsAnalyticsLogger(appEventTracker: AppEventTracker): AddFundsAnalyticsLogger {
        return AddFundsAnalyticsLoggerImpl(appEventTracker)
    }

    @Provides
    @Singleton
    fun provideCrashReporter(): CrashReporter {
        // Crash reports go to FirebaseCrashReporter directly and do not pass through
        // AppEventTracker.
        return FirebaseCrashReporter()
    }
}
