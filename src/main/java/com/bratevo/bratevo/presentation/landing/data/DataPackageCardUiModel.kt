/*
 * A closed set of data-package card variants: a plan tracking remaining against total data, or a
 * named reward whose nested Value is data, converted credit or plain credit. Each variant keeps
 * its HomeCardUiModel source.
 */
package com.bratevo.bratevo.presentation.landing.data

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

sealed interface DataPackageCardUiModel {
    data class Plan(
        val destinationCode: String,
        val remaining: CellularData,
        val total: CellularData,
        val source: HomeCardUiModel.Source.Plan
    ) : DataPackageCardUiModel

    data class Reward(
        val name: String,
        val value: Value,
        val source: HomeCardUiModel.Source.Reward
    ) : DataPackageCardUiModel {
        sealed interface Value {
            data class Data(
                val remaining: CellularData,
                val total: CellularData
            ) : Value

            /**
             * Holds one credit amount with its data equivalent, whereas Credit and Data each hold
             * a remaining and total pair.
             */
            data class CreditConverted(val credit: Dollar, val data: CellularData) : Value
            data class Credit(val remaining: Dollar, val total: Dollar) : Value
        }
    }
}
