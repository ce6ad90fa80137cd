/*
 * Closed set of exactly three single sign-on providers, each a data object that returns a fixed
 * upper-case serverKey and a mixed-case name.
 */
package com.bratevo.bratevo.domain.model

sealed interface SSOProvider {
    /**
     * Upper-case constant, separate from name, which differs from it in case.
     */
    val serverKey: String
    val name: String

    data object Facebook : SSOProvider {
        override val serverKey: String
            get() = "FACEBOOK"
        override val name: String
            get() = "Facebook"
    }

    data object Google : SSOProvider {
        override val serverKey: String
            get() = "GOOGLE"
        override val name: String
            get() = "Google"
    }

     data object Apple : SSOProvider {
        override val serverKey: String
            get() = "APPLE"
        override val name: String
            get() = "Apple"
    }
}
