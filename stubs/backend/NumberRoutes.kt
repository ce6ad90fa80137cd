// Stand-in for the backend's phone-number servers: numbers for sale, subscriptions, verified numbers, voice billing.
package backend

import java.time.LocalDateTime
import java.util.Random

fun subJson(s: Subscription) = mapOf(
    "subscriptionId" to s.id, "phoneNumber" to s.number, "alpha2Code" to s.alpha2, "period" to s.period, "state" to s.state,
    "startDate" to s.start, "endDate" to s.end, "suspendedUntilDate" to s.suspendedUntil,
)

fun verifiedJson(v: VerifiedNumber) = mapOf("number" to v.number, "alpha2Code" to v.alpha2, "verificationDate" to v.date)

private fun BackendState.periodPrice(s: Subscription): Double =
    catalog.find(s.alpha2)?.numbers?.let { if (s.period == "ANNUALLY") it.yearly else it.monthly } ?: s.fee

private fun BackendState.paid(s: Subscription) {
    val now = LocalDateTime.now()
    s.fee = periodPrice(s)
    s.end = (if (s.end.isAfter(now)) s.end else now).let { if (s.period == "ANNUALLY") it.plusYears(1) else it.plusMonths(1) }
    s.state = "ACTIVE"
    s.suspendedUntil = null
    users.find { it.id == s.userId }?.transactions?.add(Txn("NUMBERS_RECURRING", s.alpha2, null, now, s.fee, s.fee, s.number, s.period))
}

/**
 * Test hook: the end of a billing period. A cancelled-on-hold number ends; otherwise the saved method is charged:
 * paid -> ACTIVE for another period; declined -> PAYMENT_WAITING, then SUSPENDED on the next failure, then EXPIRED.
 */
fun BackendState.renewSubscription(id: String) {
    val s = subscriptions.first { it.id == id }
    if (s.state == "CANCELLED_HOLD") { s.state = "CANCELLED"; return }
    val u = users.first { it.id == s.userId }
    try {
        charge(u, s.pmId, periodPrice(s)) { paid(s) }.second?.let { s.state = "PAYMENT_WAITING" }
    } catch (e: ApiError) {
        if (s.state == "PAYMENT_WAITING") { s.state = "SUSPENDED"; s.suspendedUntil = LocalDateTime.now().plusDays(30) }
        else s.state = if (s.state == "SUSPENDED") "EXPIRED" else "PAYMENT_WAITING"
    }
}

internal fun BackendServer.numberRoutes() {
    val st = state
    val cat = st.catalog
    val gone = { ApiError(409, 3004, "Number is no longer available") }

    /** Numbers of a country (and state) for sale: a stable pool made from the offer's prefixes. */
    fun pool(d: Destination, state: String?): List<String> {
        val offer = d.numbers ?: throw ApiError(400, 400, "Numbers are not sold in ${d.code}")
        val prefixes = if (state.isNullOrBlank()) offer.states.values.flatten()
        else offer.states[state.uppercase()] ?: throw ApiError(400, 400, "Unknown state: $state")
        return prefixes.flatMap { p ->
            val r = Random((d.code + p).hashCode().toLong())
            (1..12).map { p + (1..offer.length - p.length).map { r.nextInt(10) }.joinToString("") }
        }.distinct()
    }

    fun free(n: String, u: User): Boolean = st.subscriptions.none { it.number == n && it.live } &&
        st.reservations[n].let { it == null || it.first == u.id || it.second.isBefore(LocalDateTime.now()) }

    fun reserve(u: User, n: String) {
        st.reservations.entries.removeIf { it.value.first == u.id }
        st.reservations[n] = u.id to LocalDateTime.now().plusMinutes(15)
    }

    fun sub(c: Call): Subscription = st.subscriptions.find { it.id == c.params["subscriptionId"] && it.userId == c.user.id }
        ?: throw ApiError(404, 404, "Subscription not found")

    fun numberDest(n: String): Destination = cat.countryOfNumber(n)?.takeIf { n.length >= 8 } ?: throw ApiError(400, 3002, "Number is not eligible for verification")

    route("GET", "/phone-numbers/did/countries/sellable") { mapOf("payload" to cat.countries.filter { it.numbers != null }.map { it.code }) }

    route("GET", "/phone-numbers/did/countries/list") {
        ok(mapOf("countries" to cat.countries.filter { it.numbers != null }.map { d ->
            mapOf("countryCode" to d.code, "states" to d.numbers!!.states.keys.filter { it.isNotEmpty() }.map { mapOf("code" to it) })
        }))
    }

    route("GET", "/phone-numbers/did/countries/{countryCode}/numbers") { c ->
        val d = cat.find(c.params["countryCode"]) ?: throw ApiError(404, 404, "Unknown country")
        val size = c.q("size")?.toIntOrNull() ?: 10
        mapOf("payload" to mapOf("numbers" to pool(d, c.q("state")).filter { free(it, c.user) }.shuffled().take(size)))
    }

    route("POST", "/phone-numbers/did/flexible-reservations") { c ->
        val u = c.user
        val d = cat.find(c.req("alpha2Code")) ?: throw ApiError(404, 404, "Unknown country")
        val wanted = digits(c.s("number")).ifEmpty { null }
        val n = if (wanted != null) wanted.takeIf { it in pool(d, null) && free(it, u) } ?: throw gone()
        else pool(d, c.s("state")).firstOrNull { free(it, u) } ?: throw gone()
        reserve(u, n)
        mapOf("payload" to mapOf("phoneNumber" to n, "monthlyRate" to d.numbers!!.monthly, "yearlyRate" to d.numbers.yearly))
    }

    route("POST", "/phone-numbers/did/reservations") { c ->
        val n = digits(c.req("number"))
        val d = cat.countryOfNumber(n)?.takeIf { it.numbers != null } ?: throw gone()
        if (n !in pool(d, null) || !free(n, c.user)) throw gone()
        reserve(c.user, n)
        ok(null, "Reserved")
    }

    route("GET", "/subscription/phone-numbers/list") { c ->
        ok(mapOf("numbers" to st.subscriptions.filter { it.userId == c.user.id }.map(::subJson)))
    }

    route("GET", "/subscription/phone-numbers/has-reached-limit") { c ->
        ok(st.subscriptions.count { it.userId == c.user.id && it.live } >= st.numberLimit)
    }

    route("GET", "/subscription/phone-numbers/{subscriptionId}/detail") { c ->
        val s = sub(c)
        val offer = cat.find(s.alpha2)?.numbers
        val due = s.state == "PAYMENT_WAITING" || s.state == "SUSPENDED" || s.state == "CANCELLED"
        val pm = st.paymentMethods[s.pmId]
        ok(mapOf(
            "subscription" to subJson(s) + mapOf("subscriptionFee" to s.fee),
            "payment" to mapOf("paymentMethodId" to s.pmId, "totalAmount" to st.run { periodPrice(s) },
                "payableAmount" to if (due) st.run { periodPrice(s) } else 0.0, "isPaymentRequired" to due, "items" to emptyList<Any>(),
                "error" to pm?.takeIf { due && it.outcome != "SUCCEEDED" }?.let { mapOf("providerErrorCode" to "card_declined", "providerDeclineCode" to it.outcome.lowercase()) }),
            "rate" to mapOf("monthly" to offer?.monthly, "annually" to offer?.yearly),
        ))
    }

    route("POST", "/subscription/phone-numbers/{subscriptionId}/cancellation") { c ->
        val s = sub(c)
        if (s.state != "ACTIVE" && s.state != "PAYMENT_WAITING") throw ApiError(400, 400, "Subscription is ${s.state}")
        s.state = if (s.state == "ACTIVE") "CANCELLED_HOLD" else "CANCELLED"
        s.cancelReason = c.s("reason").orEmpty()
        ok(null, "Cancelled")
    }

    route("POST", "/subscription/phone-numbers/{subscriptionId}/reactivation") { c ->
        val s = sub(c)
        when (s.state) {
            "CANCELLED_HOLD" -> s.state = "ACTIVE"
            "PAYMENT_WAITING", "SUSPENDED", "CANCELLED" -> st.charge(c.user, s.pmId, st.run { periodPrice(s) }) { st.run { paid(s) } }
            else -> throw ApiError(400, 400, "Subscription is ${s.state}")
        }
        ok(s.state == "ACTIVE", "Reactivated")
    }

    route("PUT", "/subscription/phone-numbers/{subscriptionId}/period") { c ->
        val s = sub(c)
        val period = c.req("period")
        if (period !in listOf("MONTHLY", "ANNUALLY")) throw ApiError(400, 400, "Unknown period")
        if (!s.live) throw ApiError(400, 400, "Subscription is ${s.state}")
        s.period = period
        ok(true, "Period changes at renewal")
    }

    route("POST", "/payment/subscription/v1/update-payment-method") { c ->
        val u = c.user
        val s = st.subscriptions.find { it.id == c.s("subscriptionId") && it.userId == u.id } ?: throw ApiError(404, 404, "Subscription not found")
        val pmId = c.req("paymentMethodId")
        s.pmId = pmId
        val pm = st.paymentMethods[pmId]
        var charged = 0.0
        var secret: String? = null
        if (s.state == "PAYMENT_WAITING" || s.state == "SUSPENDED") {
            charged = st.run { periodPrice(s) }
            secret = st.charge(u, pmId, charged) { st.run { paid(s) } }.second
        }
        ok(mapOf("chargedAmount" to charged, "status" to if (secret != null) "REQUIRES_ACTION" else "SUCCEEDED", "last4" to pm?.last4,
            "paymentSecurity" to secret?.let { mapOf("authRequired" to true, "clientSecret" to it, "returnUrl" to "bratevo://numbers") }))
    }

    route("GET", "/phone-numbers/a-numbers") { c ->
        val u = c.user
        mapOf("items" to st.subscriptions.filter { it.userId == u.id && it.live }.map { mapOf("type" to "DID", "value" to it.number, "alpha2Code" to it.alpha2) } +
            u.verifiedNumbers.map { mapOf("type" to "VERIFIED", "value" to it.number, "alpha2Code" to it.alpha2) })
    }

    route("GET", "/phone-numbers/user-numbers") { c ->
        val u = c.user
        ok(u.verifiedNumbers.map { mapOf("verifiedNumber" to verifiedJson(it)) } +
            st.subscriptions.filter { it.userId == u.id && it.live }.map { mapOf("numberSubscription" to subJson(it)) } +
            if (c.q("include-anonymous") == "true") listOf(emptyMap<String, Any>()) else emptyList())
    }

    route("GET", "/phone-numbers/verified") { c -> ok(mapOf("numbers" to c.user.verifiedNumbers.map(::verifiedJson))) }

    route("GET", "/phone-numbers/verification/destinations") {
        mapOf("payload" to cat.countries.map { mapOf("isoCode" to it.code, "dialCode" to it.dial, "isCallingAllowed" to it.voice.isNotEmpty()) })
    }

    route("POST", "/phone-numbers/verification/send-code") { c ->
        val u = c.user
        val n = digits(c.req("number"))
        val d = numberDest(n)
        if (d.voice.isEmpty()) throw ApiError(400, 3002, "Number is not eligible for verification")
        if (st.subscriptions.any { it.number == n && it.live }) throw ApiError(400, 3008, "Number is a subscribed number")
        if (d.numbers?.states?.values?.flatten()?.any { n.startsWith(it) } == true) throw ApiError(400, 3009, "Virtual numbers cannot be verified")
        if (u.verifiedNumbers.any { it.number == n }) throw ApiError(400, 3010, "Number is already verified")
        val now = LocalDateTime.now()
        val otp = st.otps[n]?.takeIf { it.userId == u.id } ?: Otp(n, u.id, "", now).also { st.otps[n] = it }
        if (otp.nextSendAt.isAfter(now)) throw st.blocked(otp.nextSendAt, otp.sends)
        if (otp.sends >= st.maxCodeSends) throw ApiError(400, 3011, "SMS limit reached")
        otp.code = st.code(6); otp.sends++; otp.wrong = 0
        otp.expiresAt = now.plusSeconds(st.codeTtlSeconds)
        otp.nextSendAt = now.plusSeconds(st.resendCooldownSeconds)
        st.smsOutbox += Sms(n, otp.code, now)
        ok(mapOf("attemptCount" to otp.sends, "remainingSeconds" to st.resendCooldownSeconds), "Code sent")
    }

    route("POST", "/phone-numbers/verification") { c ->
        val u = c.user
        val n = digits(c.req("number"))
        val invalid = ApiError(400, 3001, "Verification code is not valid")
        val otp = st.otps[n]?.takeIf { it.userId == u.id && it.code.isNotEmpty() && it.expiresAt.isAfter(LocalDateTime.now()) } ?: throw invalid
        if (otp.code != c.req("verificationCode").trim()) {
            if (++otp.wrong >= st.maxWrongCodes) { otp.code = "" }
            throw invalid
        }
        c.s("sipUserName")?.takeIf { it.isNotBlank() && it != u.sipUser }?.let { throw ApiError(400, 400, "SIP user does not match") }
        st.otps.remove(n)
        u.verifiedNumbers += VerifiedNumber(n, numberDest(n).code, LocalDateTime.now())
        ok(mapOf("attemptCount" to otp.sends, "remainingSeconds" to 0), "Verified")
    }

    route("DELETE", "/phone-numbers/verification/{phoneNumber}") { c ->
        val n = digits(c.params["phoneNumber"])
        if (!c.user.verifiedNumbers.removeIf { it.number == n }) throw ApiError(404, 404, "Verified number not found")
        st.removedNumbers += n to c.q("reason").orEmpty()
        ok(null, "Removed")
    }

    route("POST", "/account/v1/voice-billing") { c ->
        val u = c.user
        val seconds = c.d("duration") ?: 0.0
        val cost = money(seconds / 60.0 * (c.d("rate") ?: 0.0))
        if (cost > u.balance) throw ApiError(402, 2055, "Insufficient funds")
        u.balance = money(u.balance - cost)
        u.usage += Usage(java.time.LocalDate.now(), c.session!!.country, 0.0, cost, seconds / 60.0)
        st.afterBalanceChange(u)
        ok(null, "Billed")
    }
}
