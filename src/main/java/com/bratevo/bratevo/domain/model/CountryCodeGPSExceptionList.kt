/*
 * Lists a fixed set of ISO alpha-2 codes. isExceptionCountry compares its input against these
 * codes, ignoring case, and only checks whether the code is present. Adding a constant here
 * changes what that check returns, and nothing else.
 */
package com.bratevo.bratevo.domain.model

/**
 * Each countryCode is two upper-case letters. A duplicate code would not change lookup results,
 * because the check stops at the first match.
 */
enum class CountryCodeGPSExceptionList(val countryCode: String) {
    Bonaire("BQ"),
    Curacao("CW"),
    SaintMaartenDutchPart("SX"),
    FrenchGuiana("GF"),
    Guadeloupe("GP"),
    Martinique("MQ"),
    SaintsBarths("BL"),
    SaintMartinFrenchPart("MF"),
    Bahamas("BS"),
    Suriname("SR"),
    Anguilla("AI"),
    AntiguaAndBarbuda("AG"),
    Aruba("AW"),
    Barbados("BB"),
    Bermuda("BM"),
    CaymanIslands("KY"),
    Dominica("DM"),
    Grenada("GD"),
    Haiti("HT"),
    Jamaica("JM"),
    Montserrat("MS"),
    SaintKittsAndNevis("KN"),
    SaintLucia("LC"),
    SaintVincentAndTheGrenadines("VC"),
    TrinidadAndTobago("TT"),
    TurksAndCaicosIslands("TC"),
    VirginIslandsBritish("VG"),
    Fiji("FJ"),
    Nauru("NR"),
    Guam("GU"),
    NorthernMarianaIslands("MP"),
    Italy("IT"),
    SanMarino("SM"),
    Mayotte("YT"),
    Reunion("RE"),
    PuertoRico("PR"),
    UnitedStatesOfAmerica("US"),
    VirginIslandsUS("VI")
}
