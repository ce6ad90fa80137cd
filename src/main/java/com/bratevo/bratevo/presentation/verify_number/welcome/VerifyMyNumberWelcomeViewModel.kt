/*
 * Holds whether the current user is paid, read once from UserStateManager when the view model is
 * built, and exposes it as a read-only StateFlow.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.UserStateManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class VerifyMyNumberWelcomeViewModel @Inject constructor(
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Starts as null, and init overwrites it straight away.
     */
    private val _isPaidUser = MutableStateFlow<Boolean?>(null)

    init {
        // Read only once, so later changes to the user's paid state do not reach this flow.
        _isPaidUser.update { userStateManager.getUser().isPaidUser }
    }

    /**
     * Returns the mutable flow typed as StateFlow, so collectors cannot write to it.
     */
    val isPaidUser: StateFlow<Boolean?>
        get() = _isPaidUser
}
