/*
 * Wraps an amount as a money value with arithmetic, ordering and formatting, computed through the
 * amount's Float value. Text uses US symbols, so the decimal mark is a dot. Parsing falls back to
 * zero, and DollarSerializer, named in the annotation, handles serialization.
 */
package com.bratevo.bratevo.domain.model.dollar

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

import kotlinx.serialization.Serializable

@Serializable(with = DollarSerializer::class)
class Dollar(private val amount: Number) : Comparable<Dollar> {
    private val symbols = DecimalFormatSymbols(Locale.US)

    operator fun plus(increment: Dollar): Dollar = Dollar(
        amount.toFloat() + increment.toFloat()
    )

    /**
     * Returns the absolute difference, so 3 minus 5 gives 2, not -2.
     */
    operator fun minus(decrement: Dollar): Dollar = Dollar(
        abs(amount.toFloat() - decrement.toFloat())
    )

    operator fun times(multiply: Dollar): Dollar = Dollar(
        amount.toFloat() * multiply.toFloat()
    )

    operator fun div(divide: Dollar): Dollar = Dollar(
        amount.toFloat() / divide.toFloat()
    )

    override fun compareTo(other: Dollar): Int = toFloat().compareTo(other.toFloat())

    /**
     * Compares as Float, so Dollar(0.1) and Dollar(0.1f) are equal; hashCode uses the same Float
     * so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Dollar) return false
        return toFloat() == other.toFloat()
    }

    override fun toString(): String = DecimalFormat("0.00", symbols).format(amount.toDouble())

    fun toStringTrimZeros(): String = DecimalFormat("#.##", symbols).format(amount.toDouble())

    fun toStringWithSign(shouldTrimZeros: Boolean = false): String =
        "$sign${if (shouldTrimZeros) toStringTrimZeros() else toString()}"

    fun toFloat(): Float = amount.toFloat()

    /**
     * Reads the amount's text into BigDecimal and rounds half up, so 12.345 becomes 1234.5 and
     * then 1235 cents.
     */
    fun toCent() = BigDecimal(amount.toString())
        .multiply(
            BigDecimal(100)
        )
        .setScale(0, RoundingMode.HALF_UP)
        .longValueExact()

    fun isEmpty() = toFloat() == 0f

    fun isNotEmpty() = toFloat() != 0f

    override fun hashCode(): Int = toFloat().hashCode()

    companion object {
        val EMPTY = Dollar(0.0)

        // Empty or unparseable text yields a zero amount instead of throwing.
        fun fromString(value: String) = Dollar(
            if (value.isNotEmpty())
                try {
                    value.toFloat()
                } catch (e: Exception) {
                    0F
                }
            else 0F
        )
        val sign
            get() = "$"
    }
}
