/*
 * Dagger qualifier that marks the I/O coroutine dispatcher binding.
 */
package com.bratevo.bratevo.data.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
