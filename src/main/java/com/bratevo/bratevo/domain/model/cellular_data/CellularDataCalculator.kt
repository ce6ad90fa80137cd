package com.bratevo.bratevo.domain.model.cellular_data

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Dedicated calculator for cellular data related operations
 */
class CellularDataCalculator(
    private val ratePerGb: Dollar
) {

    /**
     * Calculate maximum data that can be purchased with a given amount of money
     */
    fun maxData(balance: Dollar): CellularData {
        // An empty rate or balance returns EMPTY before any division happens.
        if (ratePerGb.isEmpty()) return CellularData.EMPTY
        if (balance.isEmpty()) return CellularData.EMPTY

        // The quotient goes through Float, so it carries only Float precision.
        val gb = (balance / ratePerGb).toFloat()

        return CellularData(gb.toDouble(), CellularData.Unit.GB)
    }

    /**
     * Calculate the cost for a given amount of cellular data
     */
    fun costForData(data: CellularData): Dollar {
        val gb = data.toGb()
        // Cost is GB times rate, e.g. 512 MB at a rate of 4 gives 0.5 × 4 = 2.
        return Dollar(gb * ratePerGb.toFloat())
    }

}
