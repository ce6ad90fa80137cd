package com.bratevo.bratevo.data.database.entities

/**
 * Abstract class for displaying the state of a call.
 */
sealed class CallState {

    /**
     * Subclasses default this label to a fixed string, such as "INCOMING".
     */
    abstract val label: String
}
