/*
 * Wraps a list of ActiveSessionsTokenModel entries in one immutable data class.
 */
package com.bratevo.bratevo.domain.model

data class ActiveSessionsModel(
    val sessions: List<ActiveSessionsTokenModel>
)
