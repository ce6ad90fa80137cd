/*
 * A call state labelled "OUTGOING", the exact string toCallState maps back to Outgoing.
 */
package com.bratevo.bratevo.data.database.entities

data class Outgoing(override val label: String = "OUTGOING") :
    CallState()
