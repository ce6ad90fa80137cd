/*
 * Four constants naming kinds of internet connection, including NO_INTERNET.
 */
package com.bratevo.bratevo.presentation.calling

enum class InternetConnectionType {
    WIFI,
    CELLULAR,
    ETHERNET,
    NO_INTERNET,
}
