/*
 * Turns a credit history response into a list of domain entries. Entries without a date are
 * dropped, and a missing amount becomes zero dollars. Each response type picks a Reward, Credit or
 * AutoTopUp model; reward titles come from the payload name or from localized strings.
 */
package com.bratevo.bratevo.data.remote.mapper

import android.content.Context
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.CreditHistoryResponse
import com.bratevo.bratevo.domain.model.CreditHistoryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar

fun CreditHistoryResponse.toModel(context: Context) =
    payload?.mapNotNull {
        // A dated entry is required; without one the entry is skipped rather than given a default.
        val date = it.date?: return@mapNotNull null
        val amount = Dollar(it.amount ?: 0.0)
        val rewardName = it.rewardName.orEmpty()
        // Types not handled below, including a null type, map to null, which mapNotNull then
        // removes.
        when(it.type){
            CreditHistoryResponse.Type.ONE_TIME -> CreditHistoryModel.Reward(
                date, amount, rewardName
            )
            CreditHistoryResponse.Type.CREDITS -> CreditHistoryModel.Credit(date, amount)
            CreditHistoryResponse.Type.AUTO_TOP_UP ->
                CreditHistoryModel.AutoTopUp(date, amount)
            CreditHistoryResponse.Type.REFERRAL -> CreditHistoryModel.Reward(
                date, amount, context.getString(R.string.ui2_flex_history_options_transaction_referral_bonus)
            )
            // Both types wrap the payload name in a localized template; a missing name is inserted
            // as an empty string.
            CreditHistoryResponse.Type.PROMOTION,
            CreditHistoryResponse.Type.PRE_DEFINED -> CreditHistoryModel.Reward(
                date, amount, context.getString(R.string.ui2_flex_history_options_transaction_x_bonus, rewardName)
            )
            else -> null
        }
    }.orEmpty()
