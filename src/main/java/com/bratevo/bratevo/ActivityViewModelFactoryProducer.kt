package com.bratevo.bratevo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lazily provides the activity-scoped ViewModelProvider.Factory that backs
 * `by viewModels` delegates for ViewModels owned by [MainActivity].
 */
class ActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Read on every call, so the factory is whatever the activity holds at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
