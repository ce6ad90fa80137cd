/*
 * Lists the eSIM states, each paired with the exact string the server sends.
 */
package com.bratevo.bratevo.data.remote.response

enum class ESIMState(val serverId: String) {
    SIM_NOT_ASSIGNED("SIM_NOT_ASSIGNED"),
    SIM_NOT_INSTALLED("SIM_NOT_INSTALLED"),
    SIM_NOT_IN_USE("SIM_NOT_IN_USE"),
    SIM_IN_USE("SIM_IN_USE")
}
