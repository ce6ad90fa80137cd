/*
 * Closed set of four payload-free user actions for this screen, each a singleton, so a when over
 * them needs no else branch.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate

sealed interface ReactivateBratevoNumberIntent {

    data object ReactivateBratevoNumber : ReactivateBratevoNumberIntent

    data object OnRemoveNumberClick: ReactivateBratevoNumberIntent

    data object OnFeedbackBottomSheetDismiss: ReactivateBratevoNumberIntent

    data object OnCloseClick: ReactivateBratevoNumberIntent

}
