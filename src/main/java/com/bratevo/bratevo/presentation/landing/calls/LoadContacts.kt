/*
 * Wraps the view model's suspending contact fetch as a callable object, so it can only be invoked
 * from inside a coroutine.
 */
package com.bratevo.bratevo.presentation.landing.calls

import com.bratevo.bratevo.presentation.calling.CallsViewModel

class LoadContacts(
    private val viewModel: CallsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.getContacts()
    }
}
