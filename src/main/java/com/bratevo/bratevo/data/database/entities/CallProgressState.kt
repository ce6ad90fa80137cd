package com.bratevo.bratevo.data.database.entities

/**
 * Abstract class for displaying the state of a call.
 */
sealed class CallProgressState {

    /**
     * Subclasses default this label to the matching CallProgressStateEnum state string.
     */
    abstract val label : String
}
