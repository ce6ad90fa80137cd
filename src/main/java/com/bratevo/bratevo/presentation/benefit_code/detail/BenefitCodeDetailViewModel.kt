package com.bratevo.bratevo.presentation.benefit_code.detail

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class BenefitCodeDetailViewModel @Inject constructor(
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker,
) :
    AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Reads localizationManager.getUserLocale() on every call rather than keeping a copy, so each call
     * returns its current value.
     */
    fun userLocale(): Locale = localizationManager.getUserLocale()
}
