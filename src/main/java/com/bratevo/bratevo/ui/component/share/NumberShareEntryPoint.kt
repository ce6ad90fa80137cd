package com.bratevo.bratevo.ui.component.share

import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Exposes [UserStateManager] to Composables without passing it as a
 * parameter through every call site.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NumberShareEntryPoint {
    /**
     * Installed in SingletonComponent, so it has to be fetched through Hilt's EntryPoints with an
     * application-level context.
     */
    fun userStateManager(): UserStateManager
}
