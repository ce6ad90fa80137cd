/*
 * Suspend callback that loads contacts through the calls view model; the coroutine scope it
 * receives is not used.
 */
package com.bratevo.bratevo.presentation.landing.calls

import com.bratevo.bratevo.presentation.calling.CallsViewModel
import kotlinx.coroutines.CoroutineScope

class ContactPermissionGrantedLoader(
    private val viewModel: CallsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.getContacts()
    }
}
