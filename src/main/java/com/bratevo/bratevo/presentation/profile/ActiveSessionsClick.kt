/*
 * Wraps the profile view model's getActiveSessions call as a plain click callback.
 */
package com.bratevo.bratevo.presentation.profile

class ActiveSessionsClick(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getActiveSessions()
    }
}
