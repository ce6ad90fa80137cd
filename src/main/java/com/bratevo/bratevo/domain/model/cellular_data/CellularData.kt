package com.bratevo.bratevo.domain.model.cellular_data

import kotlin.math.abs
import kotlinx.serialization.Serializable

/**
 * Represents a quantity of cellular data with unit conversion support
 */
@Serializable
class CellularData(
    val amount: Double,
    val unit: Unit = Unit.GB
) : Comparable<CellularData> {

    // Unit for cellular data
    enum class Unit {
        BYTE, KB, MB, GB, TB
    }

    // Convert to MB for consistent calculations
    fun toMb(): Double {
        // MB is the common base and every step is a factor of 1024, so 2 GB gives 2048 MB and 512
        // KB gives 0.5 MB.
        return when (unit) {
            Unit.BYTE -> amount / (1024.0 * 1024.0)
            Unit.KB -> amount / 1024.0
            Unit.MB -> amount
            Unit.GB -> amount * 1024.0
            Unit.TB -> amount * 1024.0 * 1024.0
        }
    }

    fun toGb(): Double = toMb() / 1024.0
    fun toTb(): Double = toMb() / (1024.0 * 1024.0)

    /**
     * Zero and negative amounts both count as empty.
     */
    val isEmpty: Boolean get() = amount <= 0

    val isNotEmpty: Boolean get() = amount > 0

    /**
     * Operators
     */

    // Plus
    operator fun plus(other: CellularData): CellularData {
        val totalMb = this.toMb() + other.toMb()
        // Results are always in MB, whatever units the operands use.
        return CellularData(totalMb, Unit.MB)
    }

    // Minus
    operator fun minus(other: CellularData): CellularData {
        // The difference is clamped at zero, so subtracting a larger amount gives 0 MB instead of
        // a negative value.
        val diffMb = (this.toMb() - other.toMb()).coerceAtLeast(0.0)
        return CellularData(diffMb, Unit.MB)
    }

    // Multiply
    operator fun times(other: CellularData): CellularData {
        val productMb = this.toMb() * other.toMb()
        return CellularData(productMb, Unit.MB)
    }

    // Divide
    operator fun div(other: CellularData): CellularData {
        val quotientMb = (this.toMb() / other.toMb()).coerceAtLeast(0.0)
        return CellularData(quotientMb, Unit.MB)
    }

    override fun compareTo(other: CellularData): Int {
        return this.toMb().compareTo(other.toMb())
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CellularData) {
            // Values are compared in MB within 0.000001, so 1 GB equals 1024 MB.
            abs(this.toMb() - other.toMb()) < 0.000001
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Equality is tolerant, so every instance shares one hash code to stay consistent with equals.
        return 0
    }

    companion object {
        // size of byte to any important size equals 1024
        const val UNIT_FACTOR: Double = 1024.0

        /**
         * Zero in the default unit, GB.
         */
        val EMPTY = CellularData(0.0)
    }
}
