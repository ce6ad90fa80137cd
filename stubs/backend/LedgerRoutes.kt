// Stand-in for the backend's ledger and payment servers: codes, purchase summary, pay, payment methods, auto top-up, histories.
package backend

import java.time.LocalDateTime
import kotlin.math.abs
import kotlin.math.min

/** Price breakdown of one purchase; [sub] is the user's submitted code named in the request, [applied] whether it counts. */
class Quote(val amount: Double, val discount: Double, val reward: Double, val fee: Double, val sub: Submission?, val applied: Boolean) {
    val total get() = money(amount - discount + fee)
}

fun codeJson(def: CodeDef, sub: Submission?, u: User?) = mapOf(
    "code" to def.code, "promotionCodeType" to def.promotionCodeType, "rewardAmount" to def.rewardAmount,
    "rewardCap" to def.rewardCap, "rewardPercentage" to def.rewardPercentage, "firstPurchaseReward" to def.firstPurchase,
    "expirationDate" to def.expiresAt, "submittedDate" to sub?.submitted,
    "validProducts" to def.products.map { mapOf("validProduct" to it) }, "validDestinations" to def.destinations,
    "validDestinationRewardLabel" to def.destinations.joinToString(", "), "rewardType" to def.rewardType,
    "rewardExpires" to (def.rewardValidityDays != null), "rewardValidityDays" to def.rewardValidityDays,
    "rewardExpirationDate" to def.rewardValidityDays?.let { (sub?.redeemedAt ?: LocalDateTime.now()).plusDays(it.toLong()) },
    "redeemed" to (sub?.redeemed ?: false), "redeemedDate" to sub?.redeemedAt, "codeType" to def.codeType,
    "isEsimActivated" to (u?.esimState == "SIM_IN_USE"), "isLastSubmitted" to (sub?.last ?: false),
    "valid" to def.expiresAt.isAfter(LocalDateTime.now()),
    "oneTimeCodeType" to def.oneTimeType, "fixAlpha2Code" to def.destinations.firstOrNull(),
    "numberOfPayments" to def.numberOfPayments, "validSubscriptionPeriod" to if ("NUMBER" in def.products) "MONTHLY_ANNUALLY" else null,
)

/** Why [def] cannot pay for [pkg] (FLEX, FIX, NUMBER) in [alpha2], in the app's promo error codes; null when it can. */
fun inapplicable(def: CodeDef, pkg: String?, alpha2: String?): ApiError? {
    if (pkg.isNullOrEmpty()) return null
    if (pkg !in def.products) return when {
        pkg == "NUMBER" -> ApiError(400, if (def.codeType == "REFERRAL") 1013 else 1015, "Code is not valid for numbers")
        def.products == listOf("NUMBER") -> ApiError(400, 1012, "Code is only valid for numbers")
        pkg == "FLEX" -> ApiError(400, 1001, "Code is only valid for plans")
        else -> ApiError(400, 1003, "Code is only valid for credit")
    }
    if (def.destinations.isNotEmpty() && pkg == "FIX" && alpha2 !in def.destinations) return ApiError(400, 1005, "Code is not valid on this destination")
    return null
}

fun quote(st: BackendState, u: User, pkg: String, amount: Double, alpha2: String?, promo: String?): Quote {
    val fee = if (st.serviceFeeActive && pkg == "FLEX") st.serviceFee else 0.0
    val sub = promo?.takeIf { it.isNotBlank() }?.let { p -> u.codes.find { it.def.code.equals(p.trim(), true) } }
    val d = sub?.def
    if (sub == null || d == null || sub.redeemed || d.expiresAt.isBefore(LocalDateTime.now()) || d.codeType == "ONE_TIME" ||
        inapplicable(d, pkg, alpha2) != null || (d.firstPurchase && u.paid)) return Quote(amount, 0.0, 0.0, fee, sub, false)
    val value = money(d.rewardPercentage?.let { min(amount * it / 100, d.rewardCap ?: Double.MAX_VALUE) } ?: d.rewardAmount)
    val isDiscount = d.promotionCodeType.startsWith("DISCOUNT")
    return Quote(amount, if (isDiscount) min(value, amount) else 0.0, if (isDiscount) 0.0 else value, fee, sub, true)
}

fun pmJson(st: BackendState, pm: PaymentMethod, u: User) = mapOf(
    "id" to pm.id, "applePay" to false, "bin" to "", "brand" to pm.brand, "country" to "US", "isDefault" to (u.defaultCard == pm.id),
    "description" to "${pm.brand} •••• ${pm.last4}", "displayBrand" to pm.brand.replaceFirstChar { it.uppercase() },
    "googlePay" to pm.wallet, "issuer" to "", "last4" to pm.last4, "type" to "card", "expMonth" to pm.expMonth, "expYear" to pm.expYear,
    "linkedInto" to listOfNotNull(
        "AUTO_TOP_UP".takeIf { u.topUp.status == "ON" && u.topUp.pmId == pm.id },
        "SUBSCRIPTION".takeIf { st.subscriptions.any { it.userId == u.id && it.live && it.pmId == pm.id } },
    ),
)

private fun topUpJson(u: User) = ok(mapOf("status" to u.topUp.status, "amount" to u.topUp.amount, "paymentMethodId" to u.topUp.pmId,
    "providerErrorCode" to u.topUp.error, "providerDeclineCode" to u.topUp.decline))

internal fun BackendServer.ledgerRoutes() {
    val st = state

    fun methods(u: User, walletId: String?) = ok(mapOf(
        "paymentMethods" to u.cards.mapNotNull { st.paymentMethods[it] }.map { pmJson(st, it, u) },
        "googlePay" to st.googlePayAvailable,
        "walletPaymentMethod" to walletId?.let { st.paymentMethods[it] }?.let { pmJson(st, it, u) },
    ))

    fun referralDef(code: String): CodeDef? = st.users.find { it.trackerId.equals(code, true) }?.let {
        CodeDef(it.trackerId, "REFERRAL", "PAYMENT_REWARD", st.referralReward, firstPurchase = true, ownerId = it.id)
    }

    /** A one-time code pays out at once: credit, a plan, or a reward package. */
    fun applyOneTime(u: User, d: CodeDef, sub: Submission) {
        val now = LocalDateTime.now()
        val days = (d.rewardValidityDays ?: 30).toLong()
        when (d.oneTimeType) {
            "FLEX" -> st.credit(u, d.rewardAmount, "ONE_TIME", d.code)
            "FIX" -> {
                val dest = st.catalog.find(d.destinations.firstOrNull()) ?: throw ApiError(400, 56, "Code has no destination")
                u.packages += Pkg("PLAN", "DATA", dest.code, dest.countries, d.rewardAmount, d.rewardAmount, now, now.plusDays(days), dest.name, d.code)
            }
            else -> u.packages += Pkg("REWARD", if (d.rewardType == "DATA") "DATA" else "CREDIT", d.destinations.singleOrNull() ?: "",
                d.destinations, d.rewardAmount, d.rewardAmount, now, now.plusDays(days), d.code, d.code)
        }
        sub.redeemed = true; sub.redeemedAt = now; sub.usesLeft = 0
    }

    route("POST", "/ledger/codes/v4/uses") { c ->
        val u = c.user
        val code = c.req("code").uppercase()
        val now = LocalDateTime.now()
        val known = u.codes.find { it.def.code.equals(code, true) }
        val sub = if (known != null) {
            if (known.redeemed) throw ApiError(400, 1010, "Code already redeemed")
            known
        } else {
            val def = st.benefitCodes[code] ?: referralDef(code) ?: throw ApiError(404, 47, "Code is not valid")
            if (def.expiresAt.isBefore(now)) throw ApiError(400, 50, "Code has expired")
            if (def.codeType == "REFERRAL") {
                if (def.ownerId == u.id) throw ApiError(400, 39, "You cannot use your own referral code")
                if (u.codes.any { it.def.codeType == "REFERRAL" }) throw ApiError(400, 37, "A referral code was already used")
                if (u.paid) throw ApiError(400, 42, "Referral codes are for new users only")
                if (st.users.find { it.id == def.ownerId }?.codes?.any { it.def.ownerId == u.id } == true) throw ApiError(400, 41, "Circular referral")
            }
            Submission(def, now)
        }
        if (c.s("channel") == "CHECKOUT") inapplicable(sub.def, c.s("packageType"), c.s("alpha2Code"))?.let { throw it }
        u.codes.forEach { it.last = false }
        sub.last = true
        if (known == null) u.codes += sub
        if (sub.def.codeType == "ONE_TIME") applyOneTime(u, sub.def, sub)
        ok(codeJson(sub.def, sub, u), "Code submitted")
    }

    route("GET", "/ledger/codes/v2/submitted") { c ->
        ok(mapOf("codeResponses" to c.user.codes.reversed().map { codeJson(it.def, it, c.user) }))
    }

    route("POST", "/ledger/codes/v2/applicable/submitted") { c ->
        val u = c.user
        val pkg = c.s("packageType").orEmpty()
        ok(mapOf("codeResponses" to u.codes.reversed().filter {
            if (pkg.isEmpty()) !it.redeemed else quote(st, u, pkg, 10.0, c.s("alpha2Code"), it.def.code).applied
        }.map { codeJson(it.def, it, u) }))
    }

    route("GET", "/ledger/codes/referrals") { c ->
        val u = c.user
        val invited = st.users.flatMap { o -> o.codes.filter { it.def.ownerId == u.id } }
        ok(mapOf("code" to u.trackerId, "fixInviterAmount" to st.referralReward.toInt(), "fixInviteeAmount" to st.referralReward.toInt(),
            "totalEarnings" to money(invited.count { it.redeemed } * st.referralReward),
            "pendingReferrals" to invited.count { !it.redeemed }, "isCampaign" to false, "codeAmount" to st.referralReward.toInt()))
    }

    route("POST", "/ledger/codes/v2/purchase-summary") { c ->
        val u = c.user
        val amount = c.s("amount")?.toDoubleOrNull() ?: 0.0
        // A plan's summary names no country: its destination is the code's one holding a plan at this price, as paying finds the plan.
        val alpha2 = c.s("alpha2Code") ?: u.codes.find { it.def.code.equals(c.s("promoCode")?.trim(), true) }?.def?.destinations
            ?.find { d -> st.catalog.find(d)?.plans?.any { abs(it.rate - amount) < 0.005 } == true }
        val q = quote(st, u, c.req("packageType"), amount, alpha2, c.s("promoCode"))
        mapOf("payload" to mapOf(
            "purchaseSummary" to mapOf("discountAmount" to q.discount, "rewardAmount" to q.reward, "totalAmount" to q.total,
                "serviceFee" to mapOf("amount" to q.fee, "active" to st.serviceFeeActive),
                "codeResponse" to q.sub?.takeIf { q.applied }?.let { codeJson(it.def, it, u) }),
            "purchasePromoCode" to q.sub?.let { mapOf("promoCode" to codeJson(it.def, it, u), "applied" to q.applied) },
        ))
    }

    route("POST", "/payment/v3/pay") { c ->
        val u = c.user
        val now = LocalDateTime.now()
        val amount = c.d("amount") ?: throw ApiError(400, 400, "Missing field: amount")
        val planReq = c.obj("destinationPlan")
        val subReq = c.obj("subscription")
        val pkg = if (subReq != null) "NUMBER" else if (planReq != null) "FIX" else "FLEX"
        var dest: Destination? = null
        var plan: Plan? = null
        var number = ""
        var period = "MONTHLY"
        val base = when (pkg) {
            "FIX" -> {
                dest = st.catalog.find(planReq!!.get("fixPlanAlpha2Code")?.asString) ?: throw ApiError(400, 400, "Unknown destination")
                plan = dest.plans.find { abs(it.rate - amount) < 0.005 } ?: throw ApiError(400, 400, "No plan at this price")
                plan.rate
            }
            "NUMBER" -> {
                number = digits(subReq!!.get("phoneNumber")?.asString)
                period = subReq.get("subscriptionPeriod")?.asString ?: "MONTHLY"
                dest = st.catalog.countryOfNumber(number)?.takeIf { it.numbers != null } ?: throw ApiError(400, 3004, "Number is no longer available")
                val res = st.reservations[number]
                if (res == null || res.first != u.id || res.second.isBefore(now) || st.subscriptions.any { it.number == number && it.live }) {
                    throw ApiError(409, 3004, "Number is no longer available")
                }
                if (st.subscriptions.count { it.userId == u.id && it.live } >= st.numberLimit) throw ApiError(400, 3005, "Number limit reached")
                if (period == "ANNUALLY") dest.numbers!!.yearly else dest.numbers!!.monthly
            }
            else -> if (amount < 1.0 || amount > 500.0) throw ApiError(400, 400, "Amount must be 1 to 500") else money(amount)
        }
        val q = quote(st, u, pkg, base, dest?.code, c.s("promoCode"))
        val pmId = c.s("paymentMethodId").orEmpty()
        val (intent, secret) = st.charge(u, pmId, q.total) {
            when (pkg) {
                "FLEX" -> {
                    st.credit(u, base, "CREDITS")
                    u.transactions += Txn("FLEX", null, null, LocalDateTime.now(), q.total, money(base + q.reward), null, null)
                }
                "FIX" -> {
                    val d = dest!!
                    val t = LocalDateTime.now()
                    u.packages += Pkg("PLAN", "DATA", d.code, d.countries, plan!!.gb, plan.gb, t, t.plusDays(plan.days.toLong()), d.name, "")
                    u.transactions += Txn("FIX", d.code, plan.gb, t, q.total, q.total, null, null)
                }
                else -> {
                    val t = LocalDateTime.now()
                    st.reservations.remove(number)
                    st.subscriptions += Subscription("sub_" + st.hex(6), u.id, number, dest!!.code, period, "ACTIVE", t,
                        if (period == "ANNUALLY") t.plusYears(1) else t.plusMonths(1), pmId, base)
                    u.transactions += Txn("NUMBERS", dest.code, null, t, q.total, q.total, number, period)
                }
            }
            q.sub?.takeIf { q.applied }?.let { s ->
                s.usesLeft = s.usesLeft?.minus(1)
                if (s.usesLeft?.let { it <= 0 } == true) { s.redeemed = true; s.redeemedAt = LocalDateTime.now() }
                st.credit(u, q.reward, if (s.def.codeType == "REFERRAL") "REFERRAL" else s.def.codeType, s.def.code)
                if (s.def.codeType == "REFERRAL") st.users.find { it.id == s.def.ownerId }?.let { st.credit(it, st.referralReward, "REFERRAL") }
            }
            u.paid = true
            if (pmId.isNotEmpty() && pmId in u.cards) u.defaultCard = pmId
        }
        ok(mapOf(
            "paymentIntentId" to intent, "chargedAmount" to q.total,
            "validatePromoCodeResponse" to q.sub?.takeIf { q.applied }?.let { mapOf("discountAmount" to q.discount, "codeResponse" to codeJson(it.def, it, u)) },
            "paymentSecurity" to secret?.let { mapOf("authRequired" to true, "paymentClientSecret" to it) },
        ), if (secret == null) "Paid" else "Authentication required")
    }

    route("GET", "/payment/v2/config") { ok(mapOf("verificationToken" to st.hex(12))) }

    route("POST", "/payment/v2/method/attach") { c ->
        val u = c.user
        val id = c.req("stripePaymentId")
        if (st.users.any { it !== u && id in it.cards }) throw ApiError(409, 2054, "Payment method is already in use")
        // An id this stub has not seen before is stored as a card that always declines, with brand
        // "card", no last4 and no expiry, and nothing is fetched. Stripe, by contrast, returns an
        // attached payment method's real card brand, last4 and expiry month and year.
        val pm = st.paymentMethods.getOrPut(id) { PaymentMethod(id, "DECLINED", "card", "", "", "", false) }
        if (id !in u.cards) u.cards += id
        if (u.defaultCard == null) u.defaultCard = id
        ok(pmJson(st, pm, u))
    }

    route("GET", "/payment/v2/methods") { c -> methods(c.user, c.q("walletPaymentMethodId")) }

    route("DELETE", "/payment/v2/method/{id}") { c ->
        val u = c.user
        val id = c.params.getValue("id")
        if (!u.cards.remove(id)) throw ApiError(404, 2050, "Payment method not found")
        if (u.defaultCard == id) u.defaultCard = u.cards.firstOrNull()
        if (u.topUp.pmId == id) { u.topUp.status = "OFF"; u.topUp.pmId = "" }
        methods(u, null)
    }

    route("GET", "/payment/v3/top-up-settings") { c -> topUpJson(c.user) }
    route("GET", "/payment/v3/top-up-settings/status") { c -> topUpJson(c.user) }

    route("POST", "/payment/v3/top-up-settings/submit") { c ->
        val u = c.user
        val t = u.topUp
        if (c.req("status").uppercase() != "ON") {
            t.status = "OFF"
            return@route ok(mapOf("paymentSecurity" to null), "Auto top-up off")
        }
        val amount = c.d("amount") ?: 0.0
        if (amount < 5.0) throw ApiError(400, 400, "Amount must be at least 5")
        val pmId = c.req("paymentMethodId")
        val apply = { t.status = "ON"; t.amount = money(amount); t.pmId = pmId; t.error = ""; t.decline = ""; st.afterBalanceChange(u) }
        when (val outcome = st.paymentMethods[pmId]?.outcome ?: "DECLINED") {
            "SUCCEEDED" -> { apply(); ok(mapOf("paymentSecurity" to null), "Auto top-up on") }
            "REQUIRES_ACTION" -> {
                // The SetupIntent id and its client secret are built here from random hex in
                // Stripe's "seti_…_secret_…" shape, so no Stripe SetupIntent exists behind them.
                // Stripe itself issues both when a SetupIntent is created through its API.
                val intent = "seti_" + st.hex(12)
                val secret = intent + "_secret_" + st.hex(8)
                st.pendingPayments[intent] = PendingPayment(intent, secret, u.id, apply)
                ok(mapOf("paymentSecurity" to mapOf("authRequired" to true, "clientSecret" to secret, "returnUrl" to "bratevo://autoTopUp")))
            }
            else -> throw st.declined(outcome)
        }
    }

    route("GET", "/ledger/v1/transactions") { c ->
        mapOf("payload" to c.user.transactions.sortedByDescending { it.date }.map {
            mapOf("type" to it.type, "alpha2Code" to it.alpha2, "usageGB" to it.usageGB, "paymentDate" to it.date, "amount" to it.amount,
                "totalAmount" to it.totalAmount, "number" to it.number, "subscriptionPeriod" to it.period)
        })
    }

    route("GET", "/ledger/v1/credits") { c ->
        mapOf("payload" to c.user.credits.sortedByDescending { it.date }.map {
            mapOf("amount" to it.amount, "date" to it.date, "rewardName" to it.rewardName, "type" to it.type)
        })
    }
}
