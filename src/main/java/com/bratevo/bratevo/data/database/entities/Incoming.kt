package com.bratevo.bratevo.data.database.entities

/**
 * Data class for the INCOMING state.
 */
data class Incoming(
    override val label: String = "INCOMING"
): CallState()
