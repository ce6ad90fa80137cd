/*
 * A Hilt-injected view model that adds no behaviour of its own and only hands the event tracker to
 * AnalyticsBaseViewModel.
 */
package com.bratevo.bratevo.presentation.whats_new

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker)
