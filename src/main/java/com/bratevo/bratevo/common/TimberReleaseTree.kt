/*
 * A Timber tree whose log method discards every message, tag and throwable.
 */
package com.bratevo.bratevo.common

import timber.log.Timber

class TimberReleaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) = Unit
}
