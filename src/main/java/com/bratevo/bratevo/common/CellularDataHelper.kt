/*
 * Turns a balance and a per-GB price into data amounts, rounded to one decimal place.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CellularDataHelper {
    fun calculatePossibleCellularDataAsDouble(
        funds: Dollar,
        pricePerGB: Dollar
    ): Double {
        // Either value empty gives 0.0 without dividing.
        if (funds.isEmpty() || pricePerGB.isEmpty()) return 0.0
        val cellularData = funds.div(pricePerGB).toFloat()
        return DecimalFormat(
            "0.0",
            DecimalFormatSymbols(Locale.US)
        ).format(
            cellularData
        ).toString().toDouble()
    }

    fun calculateCellularDataAsDoubleWith1Digits(
        cellularData: Double
    ): Double {
        return DecimalFormat(
            "0.0",
            DecimalFormatSymbols(Locale.US)
        ).format(
            cellularData
        ).toString().toDouble()
    }

    fun formatCellularData(amount: Double): Float {
        // Rounds half up at one decimal, so 2.25 becomes 2.3.
        return BigDecimal(amount)
            .setScale(1, RoundingMode.HALF_UP)
            .toFloat()
    }
}
