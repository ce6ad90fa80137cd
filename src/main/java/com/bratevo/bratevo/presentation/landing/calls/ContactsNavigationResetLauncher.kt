/*
 * When the stored navigation status is Contacts, scrolls the pager to page 0, then resets that
 * status in the main activity view model.
 */
package com.bratevo.bratevo.presentation.landing.calls

import com.google.accompanist.pager.PagerState
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.presentation.calling.CallingScreenNavigationsStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactsNavigationResetLauncher(
    private val scope: CoroutineScope,
    private val status: CallingScreenNavigationsStatus?,
    private val pagerState: PagerState,
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // The work is launched in the captured scope rather than the effect scope passed in, so
        // invoke returns without waiting for the scroll.
        scope.launch {
            if (status == CallingScreenNavigationsStatus.Contacts) {
                pagerState.animateScrollToPage(0)
                viewModel.resetCallingScreenNavigationsStatus()
            }
        }
    }
}
