package com.bratevo.bratevo.presentation.whats_new

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import javax.inject.Inject

/**
 * Adds no state; all behaviour comes from AnalyticsBaseViewModel and the injected tracker.
 */
class WhatsNewViewModel @Inject constructor(
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker)
