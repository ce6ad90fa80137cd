// Stand-in for the backend's esim, destination, rate and content servers: catalog, eSIM assignment, plans, usage, banners.
package backend

import java.time.LocalDate
import java.time.YearMonth
import java.util.Base64

private val CUSTOMER_TYPES = setOf("RV", "RB", "RWR", "RWS")
private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

private class Trip(val alpha2: String, val start: LocalDate, var end: LocalDate, var kb: Double, var usd: Double)

fun destinationJson(d: Destination, ct: String) = mapOf(
    "destination" to d.name, "alpha2Code" to d.code, "currencyCode" to "USD", "destinationType" to if (d.region) "REGION" else "COUNTRY",
    "voice" to d.voice.map { mapOf("destination" to "${d.code} ${it.key}", "customerType" to ct, "rate" to it.value) },
    "sms" to d.sms.map { mapOf("destination" to "${d.code} ${it.key}", "customerType" to ct, "rate" to it.value) },
    "data" to listOf(mapOf(
        "customerType" to ct, "rate" to d.dataRate,
        "dataProperties" to mapOf(
            "network" to d.networks.map { mapOf("name" to it.first, "coverage" to it.second) },
            "additional" to mapOf("tether" to d.tether, "throttleAfter" to d.throttleAfter),
        ),
        "plans" to d.plans.map {
            mapOf("customerType" to ct, "rate" to it.rate, "gbRate" to money(it.rate / it.gb), "dataCapGb" to it.gb, "expirationDays" to it.days)
        },
    )),
    "availableDestinations" to d.countries.takeIf { d.region }, "bannedLocations" to emptyList<String>(), "bannedLanguages" to emptyList<String>(),
)

fun pkgJson(p: Pkg) = mapOf(
    "label" to p.label, "rewardName" to p.rewardName, "packetType" to p.type, "walletType" to p.wallet, "amount" to p.amount,
    "remainingAmount" to money(p.remaining), "alpha2code" to p.alpha2, "alpha2codeList" to p.alpha2List, "expirationDate" to p.expires,
    "usageStartDate" to p.usageStart, "issueDate" to p.issued, "expired" to p.expired, "active" to p.active,
)

internal fun BackendServer.esimRoutes() {
    val st = state
    val cat = st.catalog

    fun destinations(ct: String) = ok(mapOf(
        "destinations" to cat.destinations.map { destinationJson(it, ct) },
        "destinationCategories" to (cat.categories + ("ALL" to cat.destinations.map { it.code })).map { mapOf("name" to it.first, "destinations" to it.second) },
    ))

    fun esimInfo(u: User?, country: String) = ok(listOf(mapOf(
        "flexBalance" to (u?.balance ?: 0.0), "flexBalanceActive" to ((u?.balance ?: 0.0) > 0.0),
        "esimState" to (u?.esimState ?: "SIM_NOT_ASSIGNED"), "simCountryCode" to country.ifEmpty { u?.homeCountry.orEmpty() },
        "totalOwnPlanCount" to (u?.packages?.count { it.type == "PLAN" } ?: 0), "esimCustomerType" to (u?.customerType ?: "RWR"),
        "networkOperator" to cat.find(country)?.networks?.firstOrNull()?.first,
        "plansAndRewards" to u?.packages?.filter { !it.expired }?.map(::pkgJson).orEmpty(),
    )))

    fun daily(list: List<Usage>, year: Int, month: Int) = mapOf(
        "year" to year, "month" to month, "amountUsd" to money(list.sumOf { it.usd }), "usageKb" to list.sumOf { it.kb },
        "usageGb" to list.sumOf { it.kb } / 1048576.0, "usageVoice" to list.sumOf { it.voiceMinutes },
    )

    fun monthly(u: User, ym: YearMonth) = daily(u.usage.filter { YearMonth.from(it.date) == ym }, ym.year, ym.monthValue)

    /** Consecutive days of data use in one country make a trip. */
    fun trips(u: User): List<Trip> {
        val out = ArrayList<Trip>()
        for (r in u.usage.filter { it.kb > 0 && it.alpha2.isNotEmpty() }.sortedBy { it.date }) {
            val t = out.lastOrNull { it.alpha2 == r.alpha2 }
            if (t != null && t === out.last() && !r.date.isAfter(t.end.plusDays(1))) {
                t.end = maxOf(t.end, r.date); t.kb += r.kb; t.usd += r.usd
            } else out += Trip(r.alpha2, r.date, r.date, r.kb, r.usd)
        }
        return out
    }

    fun tripJson(t: Trip) = mapOf(
        "destination" to (cat.find(t.alpha2)?.name ?: t.alpha2), "alpha2code" to t.alpha2, "startDate" to t.start.toString(),
        "endDate" to t.end.toString(), "usageAmountKB" to t.kb, "usageAmountGB" to t.kb / 1048576.0, "usageAmountUSD" to money(t.usd),
        "currentTrip" to !t.end.isBefore(LocalDate.now().minusDays(1)),
    )

    route("GET", "/account/v1/destinations/default-destinations", Auth.NONE) { destinations("RWR") }

    route("GET", "/account/v1/destinations", Auth.OPTIONAL) { c ->
        val ct = c.q("customerType") ?: throw ApiError(400, 400, "Missing customerType")
        if (ct !in CUSTOMER_TYPES) throw ApiError(400, 400, "Unknown customerType: $ct")
        destinations(ct)
    }

    route("POST", "/esim/profile/assign-sim") { c ->
        val u = c.user
        if (u.iccid == null || u.esimState == "SIM_NOT_ASSIGNED") {
            u.iccid = "8901" + st.code(15)
            u.activationCode = "LPA:1\$127.0.0.1\$" + st.hex(8).uppercase()
            u.esimState = "SIM_NOT_INSTALLED"
            u.esimDevice = c.session!!.deviceName
        }
        ok(mapOf("activationCode" to u.activationCode, "iccid" to u.iccid))
    }

    route("GET", "/esim/v3/esim-infos") { c -> esimInfo(c.user, c.q("gpsCountryCode").orEmpty()) }
    route("GET", "/esim/v3/esim-country-info", Auth.OPTIONAL) { c -> esimInfo(c.userOrNull, c.q("countryCode").orEmpty()) }

    route("GET", "/esim/v3/user-plans") { c ->
        ok(mapOf("deviceName" to c.user.esimDevice, "userPacketDataList" to c.user.packages.filter { it.type == "PLAN" }.map(::pkgJson)))
    }

    route("GET", "/esim/v3/user-rewards") { c ->
        ok(mapOf("deviceName" to c.user.esimDevice, "userPacketDataList" to c.user.packages.filter { it.type == "REWARD" }.map(::pkgJson)))
    }

    route("GET", "/esim/v3/data") { c ->
        val u = c.user
        val today = LocalDate.now()
        val all = trips(u)
        val (home, abroad) = all.partition { it.alpha2 == u.homeCountry }
        val dataDays = u.usage.filter { it.kb > 0 }
        fun perDay(list: List<Trip>) = list.sumOf { it.kb } / 1048576.0 / maxOf(1, list.sumOf { it.end.toEpochDay() - it.start.toEpochDay() + 1 }.toInt())
        val abroadDays = abroad.sumOf { (it.end.toEpochDay() - it.start.toEpochDay() + 1).toInt() }
        ok(mapOf(
            "flexBalance" to u.balance,
            "today" to daily(u.usage.filter { it.date == today }, today.year, today.monthValue),
            "yesterday" to today.minusDays(1).let { y -> daily(u.usage.filter { it.date == y }, y.year, y.monthValue) },
            "plansAndRewards" to u.packages.filter { !it.expired }.map(::pkgJson),
            "countries" to dataDays.map { it.alpha2 }.filter { it.isNotEmpty() }.distinct().size,
            "daysOfUsage" to dataDays.map { it.date }.distinct().size,
            "totalUsage" to dataDays.sumOf { it.kb } / 1048576.0,
            "homeUsageSummary" to mapOf("trips" to home.map(::tripJson), "averageUsagePerDay" to perDay(home), "totalUsage" to home.sumOf { it.kb } / 1048576.0),
            "tripSummary" to mapOf(
                "trips" to abroad.map(::tripJson), "totalUsage" to abroad.sumOf { it.kb } / 1048576.0,
                "averageDaysPerTrip" to if (abroad.isEmpty()) 0 else abroadDays / abroad.size, "averageUsagePerDay" to perDay(abroad),
                "averageUsagePerTrip" to if (abroad.isEmpty()) 0.0 else abroad.sumOf { it.kb } / 1048576.0 / abroad.size, "totalTripDay" to abroadDays,
            ),
            "lastThreeMonths" to (0L..2L).map { monthly(u, YearMonth.now().minusMonths(it)) },
        ))
    }

    route("GET", "/esim/v2/all-months") { c ->
        val u = c.user
        val months = u.usage.map { YearMonth.from(it.date) }.distinct().sorted().map { monthly(u, it) }
        val total = months.sumOf { it["usageGb"] as Double }
        ok(mapOf("monthly" to mapOf("monthlyUsage" to months, "totalUsageMonthly" to total,
            "averageUsageMonthly" to if (months.isEmpty()) 0.0 else total / months.size)))
    }

    route("GET", "/content/v1/banners", Auth.OPTIONAL) { c ->
        val types = c.q("types").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .ifEmpty { st.banners.map { it.type }.distinct() }
        val iso = c.q("overrideCountry").orEmpty().ifBlank { c.q("gpsCountry").orEmpty() }
        val campaign = c.q("campaignId").orEmpty()
        fun cta(b: Banner) = mapOf("type" to b.ctaType, "value" to b.ctaValue, "name" to b.ctaName)
        val payload = types.associateWith { type ->
            val list = st.banners.filter { b ->
                b.type == type && when (type) {
                    "DESTINATION_SPECIFIC_BANNER", "ACTIVATION_RESTRICTION" -> b.iso.equals(iso, true)
                    "LANDING_PAGE" -> campaign.isEmpty() || b.id == campaign
                    else -> true
                }
            }
            when (type) {
                "GLOBAL_CTA" -> mapOf("banners" to list.map { mapOf("id" to it.id, "image" to it.image, "text" to it.text, "cta" to cta(it)) })
                "DESTINATION_SPECIFIC_BANNER" -> mapOf("banners" to list.map { mapOf("cta" to cta(it), "image" to it.image, "iso" to it.iso) })
                "LANDING_PAGE" -> mapOf("landings" to list.map {
                    mapOf("id" to it.id, "image" to it.image, "code" to it.code, "cta" to cta(it),
                        "analytics" to mapOf("partner" to "bratevo", "campaign" to it.id, "country" to iso))
                })
                "ACTIVATION_RESTRICTION" -> mapOf("banners" to list.map { mapOf("image" to it.image) })
                else -> mapOf("banners" to list.map { mapOf("cta" to cta(it), "image" to it.image) })
            }
        }
        ok(payload)
    }

    route("GET", "/content/img/{name}", Auth.NONE) { c ->
        if (st.banners.none { it.image.endsWith("/" + c.params["name"]) }) throw ApiError(404, 404, "No such image")
        Binary("image/png", PNG)
    }

    route("POST", "/phone-numbers/rates/batch") { c ->
        val aNumbers = c.body.get("aNumbers").strings()
        ok(mapOf("rates" to c.body.get("bNumbers").strings().flatMap { b -> aNumbers.ifEmpty { listOf(null) }.map { a ->
            val n = digits(b)
            val dest = cat.countryOfNumber(n)
            val did = st.subscriptions.find { it.number == n && it.live }?.let { s -> st.users.find { it.id == s.userId } }
            val verified = if (did == null) st.users.find { u -> u.verifiedNumbers.any { it.number == n } } else null
            val target = did ?: verified
            mapOf("aNumber" to a, "bNumber" to b,
                "bNumberType" to if (did != null) "DID" else if (verified != null) "VERIFIED" else "PSTN",
                "callRate" to if (target != null) 0.0 else dest?.voice?.get("Mobile"),
                "smsRate" to if (target != null) 0.0 else dest?.sms?.get("Mobile"),
                "destination" to if (target != null) "Bratevo" else dest?.let { "${it.code} Mobile" }, "alpha2Code" to dest?.code, "currencyCode" to "USD",
                "sipUserName" to target?.sipUser, "sipDomain" to target?.let { "127.0.0.1" })
        } }))
    }

    route("GET", "/phone-numbers/rates/destinations", Auth.OPTIONAL) { c ->
        val ct = c.userOrNull?.customerType ?: "RWR"
        val origins = c.q("alpha2CodeList").orEmpty().split(',').map { it.trim().uppercase() }.filter { cat.find(it) != null }
        val keys = origins + if (c.q("noneOrigin") == "true") listOf("NONE") else emptyList()
        ok(keys.associateWith { mapOf("destinations" to cat.countries.map { destinationJson(it, ct) }) })
    }

    route("POST", "/api/rs/selling-price") { c ->
        val only = c.s("bNumber").orEmpty().takeIf { it.isNotBlank() }?.let { cat.countryOfNumber(digits(it)) }
        val data = c.s("trafficFormat") == "DATA_KB"
        val list = cat.countries.filter { only == null || it === only }.flatMap { d ->
            if (data) listOf(Triple(d, "Data", d.dataRate / 1048576.0)) else d.voice.map { Triple(d, it.key, it.value) }
        }
        ok(mapOf("rateDataList" to list.map { (d, name, rate) ->
            mapOf("alpha2code" to d.code, "country" to d.name, "currency" to "USD", "destination" to name, "isActive" to true, "rate" to rate)
        }))
    }
}
