/*
 * Models the two plan choices as a sealed Option interface, so a when over Option must cover both
 * Annual and Monthly.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar

object BuyNumberDetailUIModel {

    sealed interface Option {

        val isSelected: Boolean
        val price: Dollar
        /**
         * Each variant fixes its own default period: Annual maps to ANNUALLY and Monthly to
         * MONTHLY.
         */
        val serverId: SubscriptionPeriod

        /**
         * Only Annual carries monthlyPrice and savingPercent; savingPercent is a String that
         * defaults to "0".
         */
        data class Annual(
            override val isSelected: Boolean = false,
            override val price: Dollar = Dollar(0),
            override val serverId: SubscriptionPeriod = SubscriptionPeriod.ANNUALLY,
            val monthlyPrice: Dollar = Dollar(0),
            val savingPercent: String = "0"
        ) : Option

        data class Monthly(
            override val isSelected: Boolean = false,
            override val price: Dollar = Dollar(0),
            override val serverId: SubscriptionPeriod = SubscriptionPeriod.MONTHLY
        ) : Option
    }
}
