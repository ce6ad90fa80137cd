/*
 * Dagger qualifier that marks the default coroutine dispatcher binding.
 */
package com.bratevo.bratevo.data.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
