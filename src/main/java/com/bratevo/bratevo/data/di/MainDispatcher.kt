/*
 * Dagger qualifier that marks the main-thread coroutine dispatcher binding.
 */
package com.bratevo.bratevo.data.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
