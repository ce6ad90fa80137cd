/*
 * Maps benefit-code package types to the identifiers sent to the server.
 */
package com.bratevo.bratevo.data.remote.request

enum class BenefitCodePackageTypeRequest(val serverId: String) {
    CREDIT(serverId = "FLEX"),
    PLAN(serverId = "FIX"),
    NUMBER(serverId = "NUMBER"),
    ALL(serverId = "")
}
