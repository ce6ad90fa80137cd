package com.bratevo.bratevo.data.database.entities

/**
 * Data class for the default state of a call.
 */
data class DefaultCallState(
    override val label: String = "DEFAULT"
): CallState()
