/*
 * Formats a CellularData amount as text in a chosen unit. It converts through megabytes into that
 * unit, rounds half-up to the requested number of decimals, optionally drops trailing zeros, and
 * appends the enum name after a space.
 */
package com.bratevo.bratevo.domain.model.cellular_data

import java.math.BigDecimal
import java.math.RoundingMode

class CellularDataPrinter(
    private val data: CellularData,
) {

    sealed interface DisplayMode {
        class Fixed(
            val unit: CellularData.Unit,
            val shouldPrintUnitName: Boolean = true
        ) : DisplayMode
    }

    // Formats cellular data according to unit
    fun print(
        mode: DisplayMode = DisplayMode.Fixed(unit = CellularData.Unit.GB),
        decimals: Int = 1,
        shouldStripTrailingZeros: Boolean = false
    ): String = when (mode) {
        is DisplayMode.Fixed -> {
            val unit = mode.unit

            val toUnit: Double = when (unit) {
                // Bytes come from megabytes times 1024 twice, so 1 MB prints as 1048576.
                CellularData.Unit.BYTE -> data.toMb() * CellularData.UNIT_FACTOR * CellularData.UNIT_FACTOR
                CellularData.Unit.KB -> data.toMb() * CellularData.UNIT_FACTOR
                CellularData.Unit.MB -> data.toMb()
                CellularData.Unit.GB -> data.toGb()
                CellularData.Unit.TB -> data.toTb()
            }
            val unitName = unit.name

            val formattedAmount = toUnit.roundTo(
                decimals,
                shouldStripTrailingZeros
            )

            formattedAmount + if (mode.shouldPrintUnitName) " $unitName" else ""
        }
    }

    fun Double.roundTo(
        scale: Int,
        shouldStripTrailingZeros: Boolean = false
    ): String {
        // BigDecimal(Double) keeps the exact binary value of the double, so HALF_UP rounds that
        // value and not its shortest decimal form.
        val noRound = BigDecimal(this)
        val rounded = noRound.setScale(scale, RoundingMode.HALF_UP)
        val finalValue =
            if (shouldStripTrailingZeros) rounded.stripTrailingZeros()
            else rounded

        // toPlainString avoids exponent form: a stripped 100 is 1E+2 internally but prints "100",
        // and 2.50 prints "2.5".
        return finalValue.toPlainString()
    }


}
