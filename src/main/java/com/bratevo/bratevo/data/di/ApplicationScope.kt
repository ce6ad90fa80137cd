/*
 * Dagger qualifier that tags the coroutine scope shared across the whole app.
 */
package com.bratevo.bratevo.data.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ApplicationScope
