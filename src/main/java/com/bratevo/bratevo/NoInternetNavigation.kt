/*
 * Closed set of three singleton navigation targets, so a when over them needs no else branch.
 */
package com.bratevo.bratevo

sealed class NoInternetNavigation {
    object NavigationToESimSettings : NoInternetNavigation()
    object NavigationFromESettings : NoInternetNavigation()
    object NoInternetDialogScreen : NoInternetNavigation()
}
