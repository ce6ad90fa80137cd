/*
 * Maps category identifiers used on the server to display categories, each pairing that identifier
 * with a string resource for its label. The sealed interface fixes the set of variants, and each
 * variant supplies both values through constructor defaults. The companion's find turns an
 * incoming identifier back into a variant and falls back to Other.
 */
package com.bratevo.bratevo.domain.model

import androidx.annotation.StringRes
import com.bratevo.bratevo.R

sealed interface DestinationCategories {
    /**
     * These are data classes, so two default instances compare equal. An instance built with
     * non-default values is one that find never returns.
     */
    data class Popular(override val serverId: String = "POPULAR", override val stringResourceId: Int = R.string.ui2_destination_category_popular) : DestinationCategories
    data class Regions(override val serverId: String = "REGIONS", override val stringResourceId: Int = R.string.ui2_destination_category_regions) :DestinationCategories
    data class Europe(override val serverId: String = "EUROPE", override val stringResourceId: Int = R.string.ui2_destination_category_europe) : DestinationCategories
    data class NorthAmerica(override val serverId: String = "NORTH_AMERICA", override val stringResourceId: Int = R.string.ui2_destination_category_north_america) : DestinationCategories
    data class Asia(override val serverId: String = "ASIA", override val stringResourceId: Int = R.string.ui2_destination_category_asia) : DestinationCategories
    data class LatinAmerica(override val serverId: String = "LATIN_AMERICA", override val stringResourceId: Int = R.string.ui2_destination_latin_america) : DestinationCategories
    data class MiddleEast(override val serverId: String = "MIDDLE_EAST", override val stringResourceId: Int = R.string.ui2_destination_middle_east) : DestinationCategories
    data class Oceania(override val serverId: String = "OCEANIA", override val stringResourceId: Int = R.string.ui2_destination_oceania) : DestinationCategories
    data class Caribbean(override val serverId: String = "CARIBBEAN", override val stringResourceId: Int = R.string.ui2_destination_caribbean) : DestinationCategories
    data class Africa(override val serverId: String = "AFRICA", override val stringResourceId: Int = R.string.ui2_destination_africa) : DestinationCategories
    data class Cis(override val serverId: String = "CIS", override val stringResourceId: Int = R.string.ui2_destination_cis) : DestinationCategories
    data class Other(override val serverId: String = "OTHER", override val stringResourceId: Int = R.string.ui2_destination_other) : DestinationCategories
    data class All(override val serverId: String = "ALL", override val stringResourceId: Int = R.string.ui2_destination_all) : DestinationCategories

    val stringResourceId: Int @StringRes get
    val serverId: String

    companion object {
        /**
         * Each branch builds a default instance and compares its serverId, so the constructor
         * defaults are the only source of the identifiers. For example, "ASIA" matches the Asia
         * branch and returns Asia(). Branches are tried top to bottom, so if two defaults ever
         * shared an identifier, the earlier branch would win.
         */
        fun find(serverId : String) : DestinationCategories {
            return when(serverId) {
                Popular().serverId -> Popular()
                Regions().serverId -> Regions()
                Europe().serverId -> Europe()
                NorthAmerica().serverId -> NorthAmerica()
                Asia().serverId -> Asia()
                LatinAmerica().serverId -> LatinAmerica()
                MiddleEast().serverId -> MiddleEast()
                Oceania().serverId -> Oceania()
                Caribbean().serverId -> Caribbean()
                Africa().serverId -> Africa()
                Cis().serverId -> Cis()
                Other().serverId -> Other()
                // Any identifier not listed above falls through to Other, the same result as
                // "OTHER". This includes an empty string and a different letter case.
                All().serverId -> All()
                else -> Other()
            }
        }
    }
}
