/*
 * Hilt-injected view model for the verification success screen; it passes the AppEventTracker to
 * AnalyticsBaseViewModel and adds no members.
 */
package com.bratevo.bratevo.presentation.verify_account.sucess

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class VerifyAccountSuccessViewModel @Inject constructor(appEventTracker: AppEventTracker) :
    AnalyticsBaseViewModel(appEventTracker)
