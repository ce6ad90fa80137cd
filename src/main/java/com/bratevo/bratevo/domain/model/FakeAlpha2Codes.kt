/*
 * Maps special codes that are not ordinary country codes to the icon and display name each should
 * use. These are two-letter place codes, four-letter network codes starting with XX, and
 * four-letter region codes starting with RG. Each code is a data class under one sealed interface,
 * and its constructor defaults hold all its values, so the no-argument instance is the canonical
 * entry. The companion lookup upper-cases an incoming code and compares it with each default
 * instance's alpha2Code in turn. It returns a fresh matching instance, or null for anything else.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.R

// Represents fake codes for places, network types (e.g. satellite) and regions
sealed interface FakeAlpha2Codes {

    companion object {
        /**
         * Returns a new default instance whose alpha2Code equals the upper-cased input, or null
         * when none matches, including for an empty string. Kotlin's uppercase() ignores the
         * device locale, so "kk" resolves to NorthernCyprus and "rgeu" to RegionEuropeanUnion.
         * Each branch builds one instance just to read its code and a second one to return; as
         * data classes, the two compare equal. Branches are tried top to bottom, so if two classes
         * ever shared a code, only the earlier one would be reachable. A new subtype is not found
         * here until a branch is added.
         */
        fun isFake(countryCode: String): FakeAlpha2Codes? {
            return when (countryCode.uppercase()) {
                NorthernCyprus().alpha2Code -> NorthernCyprus()
                InFlightAeroMobile().alpha2Code -> InFlightAeroMobile()
                // Network Types
                InternationalNetworks().alpha2Code -> InternationalNetworks()
                GlobalStar().alpha2Code -> GlobalStar()
                GlobalNetworks().alpha2Code -> GlobalNetworks()
                Iridium().alpha2Code -> Iridium()
                Inmarsat().alpha2Code -> Inmarsat()
                Bonaire().alpha2Code -> Bonaire()
                // Region
                RegionAfrica().alpha2Code -> RegionAfrica()
                RegionAsiaAndOceania().alpha2Code -> RegionAsiaAndOceania()
                RegionEurope().alpha2Code -> RegionEurope()
                RegionLatinAmerica().alpha2Code -> RegionLatinAmerica()
                RegionMiddleEast().alpha2Code -> RegionMiddleEast()
                RegionNorthAmerica().alpha2Code -> RegionNorthAmerica()
                RegionOceania().alpha2Code -> RegionOceania()
                RegionSouthAmerica().alpha2Code -> RegionSouthAmerica()
                RegionCaribbean().alpha2Code -> RegionCaribbean()
                RegionEuropeanUnion().alpha2Code -> RegionEuropeanUnion()
                RegionGlobal().alpha2Code -> RegionGlobal()
                else -> null
            }
        }
    }

    /**
     * The lookup key: two letters for place codes and four for network and region codes. It is
     * always upper case so that the upper-cased input in isFake can match it.
     */
    val alpha2Code: String
    /**
     * True only for the RG-prefixed region entries; place and network entries set it false.
     */
    val isRegion: Boolean
    /**
     * Android drawable resource ID for the icon; all five XX network entries share the same
     * satellite drawable.
     */
    val drawableId: Int
    /**
     * Android string resource ID for the entry's display name.
     */
    val stringResourceId: Int

    /**
     * All values come from constructor defaults, and isFake only ever builds this class with no
     * arguments. Passing another alpha2Code therefore yields an object that is not equal to the
     * one the lookup returns for "KK".
     */
    data class NorthernCyprus(
        override val alpha2Code: String = "KK",
        override val drawableId: Int = R.drawable.kk,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.destinations_tab_northern_cyprus_word,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    /**
     * Like NorthernCyprus, a two-letter entry with its own drawable and isRegion false.
     */
    data class InFlightAeroMobile(
        override val alpha2Code: String = "IA",
        override val drawableId: Int = R.drawable.ia,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_in_flight_aero_mobile,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes


    // Network Types
    data class InternationalNetworks(
        override val alpha2Code: String = "XXIN",
        override val drawableId: Int = R.drawable.satallite,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_international_networks,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    /**
     * Network entries use four-letter codes beginning with XX, so none can equal a two-letter code
     * passed to isFake.
     */
    data class GlobalStar(
        override val alpha2Code: String = "XXGS",
        override val drawableId: Int = R.drawable.satallite,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_global_star,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    data class GlobalNetworks(
        override val alpha2Code: String = "XXGN",
        override val drawableId: Int = R.drawable.satallite,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_global_networks,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    data class Iridium(
        override val alpha2Code: String = "XXIR",
        override val drawableId: Int = R.drawable.satallite,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_global_iridium,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    data class Inmarsat(
        override val alpha2Code: String = "XXIM",
        override val drawableId: Int = R.drawable.satallite,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_destination_global_inmarsat,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    /**
     * A two-letter place entry like NorthernCyprus, with its own drawable and isRegion false,
     * although its branch in isFake sits after the network comment.
     */
    data class Bonaire(
        override val alpha2Code: String = "BQ",
        override val drawableId: Int = R.drawable.bq,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_destination_bonaire,
        override val isRegion: Boolean = false
    ) : FakeAlpha2Codes

    /**
     * Region entries use RG-prefixed four-letter codes, each with its own drawable, and are the
     * only entries with isRegion true.
     */
    data class RegionAfrica(
        override val alpha2Code: String = "RGAF",
        override val drawableId: Int = R.drawable.rgaf,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_africa,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionAsiaAndOceania(
        override val alpha2Code: String = "RGAS",
        override val drawableId: Int = R.drawable.rgas,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_asia_oceania,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionEurope(
        override val alpha2Code: String = "RGER",
        override val drawableId: Int = R.drawable.rger,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_europe,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionLatinAmerica(
        override val alpha2Code: String = "RGLA",
        override val drawableId: Int = R.drawable.rgla,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_region_latin_america,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionMiddleEast(
        override val alpha2Code: String = "RGME",
        override val drawableId: Int = R.drawable.rgme,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_middle_east,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionNorthAmerica(
        override val alpha2Code: String = "RGNA",
        override val drawableId: Int = R.drawable.rgna,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_region_north_america,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionOceania(
        override val alpha2Code: String = "RGOC",
        override val drawableId: Int = R.drawable.rgoc,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_oceania,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionSouthAmerica(
        override val alpha2Code: String = "RGSA",
        override val drawableId: Int = R.drawable.rgsa,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_region_south_america,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionCaribbean(
        override val alpha2Code: String = "RGCR",
        override val drawableId: Int = R.drawable.rgcr,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_caribbean,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    data class RegionEuropeanUnion(
        override val alpha2Code: String = "RGEU",
        override val drawableId: Int = R.drawable.rgeu,
        override val stringResourceId: Int =
            com.bratevo.bratevo.R.string.ui2_region_european_union,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes

    /**
     * Last branch in isFake; an unlisted code such as "RGXX" falls past it to the else branch and
     * yields null.
     */
    data class RegionGlobal(
        override val alpha2Code: String = "RGGL",
        override val drawableId: Int = R.drawable.rggl,
        override val stringResourceId: Int = com.bratevo.bratevo.R.string.ui2_region_global,
        override val isRegion: Boolean = true
    ) : FakeAlpha2Codes


}
