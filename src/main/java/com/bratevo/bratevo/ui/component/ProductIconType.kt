/*
 * Sealed hierarchy of product icon styles. Each product group is a sealed sub-interface, and its
 * data objects are the styles that group offers, so a `when` over one group can be exhaustive. Not
 * every group has all three styles.
 */
package com.bratevo.bratevo.ui.component

sealed interface ProductIconType {

    sealed interface Plan : ProductIconType {
        data object Solid    : Plan
        data object Outline  : Plan
        data object Flat : Plan
    }

    sealed interface Credits : ProductIconType {
        data object Solid    : Credits
        data object Outline  : Credits
        data object Flat : Credits
    }

    /**
     * Offers only Flat and Outline; there is no Solid variant.
     */
    sealed interface PayAsYouGo : ProductIconType {
        data object Flat      : PayAsYouGo
        data object Outline  : PayAsYouGo
    }

    /** Promo product icons. */
    sealed interface Promo : ProductIconType {
        data object Solid    : Promo
        data object Outline  : Promo
        data object Flat : Promo
    }

    /** Number product icons. */
    sealed interface Number : ProductIconType {
        /**
         * Like PayAsYouGo, Number has no Solid variant.
         */
        data object Outline  : Number
        data object Flat : Number
    }

    /** Verified number product icons. */
    sealed interface VerifiedNumber : ProductIconType {
        /**
         * VerifiedNumber offers Solid and Outline but no Flat.
         */
        data object Solid   : VerifiedNumber
        data object Outline : VerifiedNumber
    }

    /** Reward product icons. */
    sealed interface Reward : ProductIconType {
        data object Solid    : Reward
        data object Outline  : Reward
        data object Flat : Reward
    }
}
