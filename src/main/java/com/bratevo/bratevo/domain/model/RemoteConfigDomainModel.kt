/*
 * Holds two domain strings and an isChecked flag that may be null.
 */
package com.bratevo.bratevo.domain.model

data class RemoteConfigDomainModel(
    val domain: String,
    val webViewDomain: String,
    val isChecked: Boolean?
)
