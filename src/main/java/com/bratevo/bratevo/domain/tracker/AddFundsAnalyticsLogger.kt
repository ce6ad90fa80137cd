/*
 * Declares analytics calls for the add-funds flow, covering fund-amount choice, continue, item
 * view and content view, each sent to its named analytics backend.
 */
package com.bratevo.bratevo.domain.tracker

import android.content.Context
import com.bratevo.bratevo.domain.model.AddFundsSource

interface AddFundsAnalyticsLogger {

    fun sendChoseFundAmountMixPanelEvent(fundAmount: Float, reward: Boolean)
    fun sendContinueAddFundsMixPanelEvent(fundAmount: Float, reward: Boolean)
    fun sendViewItemFirebaseEvent(context: Context,addFundsSource: AddFundsSource, countryCode: String?)
    fun sendContentViewAppsFlyerEvent(context: Context, countryCode: String?)
}
