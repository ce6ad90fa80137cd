/*
 * Supplies the current time as milliseconds behind a single method.
 */
package com.bratevo.bratevo.presentation.common

interface TimeProvider {
    fun nowMillis(): Long
}
