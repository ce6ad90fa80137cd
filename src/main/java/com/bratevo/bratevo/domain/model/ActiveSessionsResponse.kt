/*
 * Wraps a list of Token objects as one immutable value.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.dto.active_sessions.Token

data class ActiveSessionsResponse (
    val sessions: List<Token>
)
