/*
 * Holds a RecentWrapper tagged with its call id and creation time.
 */
package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.data.database.entities.RecentWrapper

data class PendingRecent(
    val callId: String,
    val createdAt: Long,
    val recentWrapper: RecentWrapper,
)
