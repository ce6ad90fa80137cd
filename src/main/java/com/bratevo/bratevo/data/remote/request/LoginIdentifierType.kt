/*
 * Exposes EMAIL as a compile-time string constant, inlined at each use site.
 */
package com.bratevo.bratevo.data.remote.request

object LoginIdentifierType {
    const val EMAIL = "EMAIL"
}
