/*
 * Declares crash reporting: set or clear a user id, and record a throwable with a context string.
 */
package com.bratevo.bratevo.domain.tracker

interface CrashReporter {
    fun setUser(id: String)
    fun clearUser()
    fun recordError(throwable: Throwable, context: String)
}
