package com.bratevo.bratevo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Lazily provides the activity-scoped ViewModelStore that backs
 * `by viewModels` delegates for ViewModels owned by [MainActivity].
 */
class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * ViewModels are stored in the activity's own store and share its lifetime.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
