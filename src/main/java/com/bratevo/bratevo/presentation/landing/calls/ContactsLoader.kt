/*
 * Suspend callback that asks the calls view model to load contacts; the coroutine scope passed in
 * goes unused.
 */
package com.bratevo.bratevo.presentation.landing.calls

import com.bratevo.bratevo.presentation.calling.CallsViewModel
import kotlinx.coroutines.CoroutineScope

class ContactsLoader(
    private val viewModel: CallsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getContacts()
    }
}
