// Stand-in for the backend's storage: accounts, sessions, e-mail and SMS codes, balances, ledger, codes, eSIMs and numbers, in memory.
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime

class Session(
    var token: String, val user: User, val deviceId: String, val deviceType: String, val deviceName: String,
    val created: LocalDateTime, var expiresAt: LocalDateTime, var country: String, val guestOnly: Boolean,
)

class User(val id: Long, var email: String, val trackerId: String, val sipUser: String, val sipPassword: String) {
    var password: String? = null
    var verified = false
    var guest = false
    var pendingEmail: String? = null
    var firstName = ""
    var lastName = ""
    var homeCountry = ""
    var language = ""
    val providers = LinkedHashMap<String, String>()   // provider -> e-mail it signed in with
    val ssoSubs = HashMap<String, String>()           // provider -> subject id
    var impactUser = false
    var irClickId = ""
    var oneSignalId = ""
    var appVersion = ""
    var appBuild = ""
    var platform = ""
    var intercomToken = ""
    var failedLogins = 0
    var blockedUntil: LocalDateTime? = null
    var balance = 0.0
    var paid = false
    var customerType = "RWR"
    var esimState = "SIM_NOT_ASSIGNED"
    var iccid: String? = null
    var activationCode: String? = null
    var esimDevice = ""
    val packages = ArrayList<Pkg>()
    val cards = ArrayList<String>()                    // attached payment method ids
    val topUp = TopUp()
    val transactions = ArrayList<Txn>()
    val credits = ArrayList<CreditEntry>()
    val codes = ArrayList<Submission>()
    val verifiedNumbers = ArrayList<VerifiedNumber>()
    val usage = ArrayList<Usage>()
    var defaultCard: String? = null
}

/** A data plan (PLAN) or reward (REWARD, wallet DATA in GB or CREDIT in USD) covering [alpha2] or the region list. */
class Pkg(
    val type: String, val wallet: String, val alpha2: String, val alpha2List: List<String>, val amount: Double,
    var remaining: Double, val issued: LocalDateTime, val expires: LocalDateTime, val label: String, val rewardName: String,
) {
    var usageStart: LocalDateTime? = null
    val expired get() = expires.isBefore(LocalDateTime.now())
    val active get() = !expired && remaining > 0.000001
    fun covers(country: String) = alpha2 == country || country in alpha2List || (type == "REWARD" && alpha2.isEmpty() && alpha2List.isEmpty())
}

class Txn(val type: String, val alpha2: String?, val usageGB: Double?, val date: LocalDateTime, val amount: Double,
          val totalAmount: Double, val number: String?, val period: String?)

class CreditEntry(val amount: Double, val date: LocalDateTime, val rewardName: String, val type: String)

/** A benefit code the backend knows. [products] hold FLEX (credit), FIX (plan), NUMBER. */
class CodeDef(
    val code: String,
    val codeType: String = "PROMOTION",
    val promotionCodeType: String = "DISCOUNT_ON_PAYMENT",
    val rewardAmount: Double = 0.0,
    val rewardPercentage: Double? = null,
    val rewardCap: Double? = null,
    val products: List<String> = listOf("FLEX", "FIX"),
    val destinations: List<String> = emptyList(),
    val expiresAt: LocalDateTime = LocalDateTime.now().plusYears(1),
    val numberOfPayments: Int? = 1,
    val oneTimeType: String? = null,
    val rewardType: String = "DOLLAR",
    val firstPurchase: Boolean = false,
    val rewardValidityDays: Int? = null,
    val ownerId: Long? = null,
)

class Submission(val def: CodeDef, val submitted: LocalDateTime) {
    var usesLeft: Int? = def.numberOfPayments
    var redeemed = false
    var redeemedAt: LocalDateTime? = null
    var last = false
}

class VerifiedNumber(val number: String, val alpha2: String, val date: LocalDateTime)
class Usage(val date: LocalDate, val alpha2: String, val kb: Double, val usd: Double, val voiceMinutes: Double = 0.0)

/** A payment method as the payment processor knows it; [outcome] decides every charge on it. */
class PaymentMethod(val id: String, var outcome: String, val brand: String, val last4: String,
                    val expMonth: String, val expYear: String, val wallet: Boolean)

class TopUp(var status: String? = null, var amount: Double = 50.0, var pmId: String = "", var error: String = "", var decline: String = "")

class Subscription(
    val id: String, val userId: Long, val number: String, val alpha2: String, var period: String, var state: String,
    val start: LocalDateTime, var end: LocalDateTime, var pmId: String, var fee: Double,
) {
    var suspendedUntil: LocalDateTime? = null
    var cancelReason: String? = null
    val live get() = state in listOf("ACTIVE", "PAYMENT_WAITING", "SUSPENDED", "CANCELLED_HOLD")
}

class PendingCode(val email: String, val type: String, var code: String, var expiresAt: LocalDateTime) {
    var wrong = 0
    var sends = 0
    var nextSendAt: LocalDateTime = LocalDateTime.MIN
    var blockedUntil: LocalDateTime? = null
}

class Otp(val number: String, val userId: Long, var code: String, var expiresAt: LocalDateTime) {
    var wrong = 0
    var sends = 0
    var nextSendAt: LocalDateTime = LocalDateTime.MIN
}

class Mail(val to: String, val type: String, val code: String, val at: LocalDateTime)
class Sms(val to: String, val code: String, val at: LocalDateTime)
class ChargeRecord(val userId: Long, val pmId: String, val amount: Double, val outcome: String, val at: LocalDateTime)
class PendingPayment(val intentId: String, val clientSecret: String, val userId: Long, val action: () -> Unit)
class SsoIdentity(val provider: String, val email: String, val sub: String, val firstName: String, val lastName: String)
class Banner(val type: String, val id: String, val image: String, val text: String = "", val ctaType: String = "",
             val ctaValue: String = "", val ctaName: String = "", val iso: String = "", val code: String = "")
class Feedback(val email: String?, val rate: Int, val text: String, val at: LocalDateTime)
class HelpRequest(val email: String?, val body: JsonObject, val at: LocalDateTime)

class BackendState(val catalog: Catalog) {
    private val random = SecureRandom()
    private var nextId = 1L

    val users = ArrayList<User>()
    val sessions = HashMap<String, Session>()
    val codes = HashMap<String, PendingCode>()          // "TYPE:email"
    val otps = HashMap<String, Otp>()                   // number
    val mailbox = ArrayList<Mail>()
    val smsOutbox = ArrayList<Sms>()
    val benefitCodes = LinkedHashMap<String, CodeDef>() // upper-case code
    val paymentMethods = HashMap<String, PaymentMethod>()
    val charges = ArrayList<ChargeRecord>()
    val pendingPayments = HashMap<String, PendingPayment>()
    val ssoTokens = HashMap<String, SsoIdentity>()
    val subscriptions = ArrayList<Subscription>()
    val reservations = HashMap<String, Pair<Long, LocalDateTime>>() // number -> user, until
    val banners = ArrayList<Banner>()
    val helpRequests = ArrayList<HelpRequest>()
    val feedback = ArrayList<Feedback>()
    val deletions = ArrayList<Pair<String, String>>()  // e-mail, reason
    val removedNumbers = ArrayList<Pair<String, String>>()

    // Settings a test may change.
    var tokenTtlSeconds = 3600L
    var codeTtlSeconds = 900L
    var resendCooldownSeconds = 60L
    var maxCodeSends = 5
    var maxWrongCodes = 5
    var blockSeconds = 900L
    var serviceFee = 0.0
    var serviceFeeActive = false
    var numberLimit = 3
    var topUpThreshold = 2.0
    var googlePayAvailable = true
    var referralReward = 5.0

    init {
        addCode(CodeDef("WELCOME5", rewardAmount = 5.0))
        addCode(CodeDef("SAVE10", rewardPercentage = 10.0, rewardCap = 10.0, products = listOf("FIX"), numberOfPayments = 3))
        addCode(CodeDef("SUMMER10", promotionCodeType = "PAYMENT_REWARD", rewardPercentage = 10.0, rewardCap = 10.0, products = listOf("FLEX")))
        addCode(CodeDef("FLEX3", codeType = "ONE_TIME", promotionCodeType = "PAYMENT_REWARD", rewardAmount = 3.0, oneTimeType = "FLEX", products = listOf("FLEX")))
        addCode(CodeDef("NUMBER50", promotionCodeType = "DISCOUNT_ON_SUBSCRIPTION_PAYMENT", rewardPercentage = 50.0, rewardCap = 30.0, products = listOf("NUMBER"), numberOfPayments = 1))
        banners += Banner("HOME_DISCOVERY_BANNER", "home-1", "/content/img/home-1.png", ctaType = "DEEPLINK", ctaValue = "destinationList")
        banners += Banner("HOME_DISCOVERY_BANNER", "home-2", "/content/img/home-2.png", ctaType = "DEEPLINK", ctaValue = "addFunds")
        banners += Banner("GLOBAL_CTA", "cta-1", "/content/img/cta-1.png", "Travel with data everywhere", "WEBVIEW", "http://127.0.0.1/faq")
        banners += Banner("DESTINATION_SPECIFIC_BANNER", "jp-1", "/content/img/jp-1.png", ctaType = "DEEPLINK", ctaValue = "destinationDetails", iso = "JP")
        banners += Banner("LANDING_PAGE", "summer", "/content/img/summer.png", ctaType = "DEEPLINK", ctaValue = "useCode", ctaName = "Get 10% bonus", code = "SUMMER10")
    }

    // ---- hooks ----
    fun addCode(def: CodeDef) { benefitCodes[def.code.uppercase()] = def }
    fun addSsoToken(token: String, provider: String, email: String, sub: String = email, firstName: String = "", lastName: String = "") {
        ssoTokens[token] = SsoIdentity(provider.uppercase(), email, sub, firstName, lastName)
    }
    fun setPaymentOutcome(pmId: String, outcome: String, last4: String = "4242", brand: String = "visa", wallet: Boolean = false) {
        paymentMethods[pmId] = PaymentMethod(pmId, outcome.uppercase(), brand, last4, "12", (LocalDate.now().year + 3).toString(), wallet)
    }
    fun lastCodeFor(email: String, type: String? = null): String? =
        mailbox.lastOrNull { it.to.equals(email.trim(), true) && (type == null || it.type == type) }?.code
    fun lastOtpFor(number: String): String? = smsOutbox.lastOrNull { it.to == digits(number) }?.code
    fun user(email: String): User? = users.find { it.email.equals(email.trim(), ignoreCase = true) }
    fun setBalance(email: String, amount: Double) { user(email)!!.balance = money(amount) }
    fun setEsimState(email: String, esimState: String) { user(email)!!.esimState = esimState }
    fun expireSessions(email: String) { sessions.values.filter { it.user.email.equals(email, true) }.forEach { it.expiresAt = LocalDateTime.now().minusSeconds(1) } }

    /** Completes a payment that waited for 3-D Secure (as the processor's webhook would): fulfils it or drops it. */
    fun completePayment(intentIdOrSecret: String, succeeded: Boolean = true): Boolean {
        val p = pendingPayments.values.find { it.intentId == intentIdOrSecret || it.clientSecret == intentIdOrSecret } ?: return false
        pendingPayments.remove(p.intentId)
        if (succeeded) p.action()
        return true
    }

    /** A guest account (made by a purchase outside the app): no password of its own, a temporary one is mailed. */
    fun createGuestAccount(email: String): User = newUser(email).apply { guest = true; verified = true; mailGuestPassword(this) }

    fun mailGuestPassword(u: User) {
        val temp = "Tmp" + code(6)
        u.password = temp
        mailbox += Mail(u.email, "GUEST_PASSWORD", temp, LocalDateTime.now())
    }

    /** Records data use in [alpha2] (MB) on [date]: spends plans and rewards covering it, then the balance at the PAYG rate. Returns MB not served. */
    fun addUsage(email: String, alpha2: String, mb: Double, date: LocalDate = LocalDate.now()): Double {
        val u = user(email)!!
        if (u.iccid != null) u.esimState = "SIM_IN_USE"
        var gbLeft = mb / 1024.0
        var usd = 0.0
        for (p in u.packages.filter { it.active && it.wallet == "DATA" && it.covers(alpha2) }.sortedBy { it.type != "PLAN" }) {
            val take = minOf(gbLeft, p.remaining)
            p.remaining -= take; gbLeft -= take
            if (p.usageStart == null) p.usageStart = LocalDateTime.now()
        }
        val rate = catalog.find(alpha2)?.dataRate ?: 0.0
        if (gbLeft > 0 && rate > 0) {
            for (p in u.packages.filter { it.active && it.wallet == "CREDIT" && it.covers(alpha2) }) {
                val take = minOf(gbLeft * rate, p.remaining)
                p.remaining -= take; gbLeft -= take / rate; usd += take
            }
            val take = minOf(gbLeft * rate, u.balance)
            u.balance = money(u.balance - take); gbLeft -= take / rate; usd += take
            afterBalanceChange(u)
        }
        u.usage += Usage(date, alpha2, (mb / 1024.0 - gbLeft) * 1024 * 1024, money(usd))
        return gbLeft * 1024
    }

    // ---- accounts ----
    fun newUser(email: String): User {
        val id = nextId++
        val local = email.substringBefore('@').filter { it.isLetter() }.uppercase().take(5).ifEmpty { "USER" }
        return User(id, email.trim(), local + (100 + random.nextInt(900)), "u%06d".format(100000 + id), hex(8)).also { users += it }
    }

    fun newSession(u: User, c: Call, guestOnly: Boolean = false): Session {
        val name = c.s("userAssignedDeviceName")?.takeIf { it.isNotBlank() } ?: c.s("deviceModelName").orEmpty()
        val now = LocalDateTime.now()
        val s = Session("t" + hex(24), u, c.s("deviceId").orEmpty(), c.s("deviceType") ?: "ANDROID", name, now,
            now.plusSeconds(if (guestOnly) 900 else tokenTtlSeconds), c.s("gpsCountryCode").orEmpty(), guestOnly)
        sessions[s.token] = s
        return s
    }

    fun revoke(u: User) { sessions.values.removeIf { it.user === u } }

    // ---- e-mail codes ----
    fun codeKey(email: String, type: String) = "$type:${email.trim().lowercase()}"

    /** Mails a new code of [type] to [email], enforcing the resend cooldown and the send limit. */
    fun sendCode(email: String, type: String): PendingCode {
        val now = LocalDateTime.now()
        val p = codes.getOrPut(codeKey(email, type)) { PendingCode(email.trim(), type, "", now) }
        p.blockedUntil?.let { if (it.isAfter(now)) throw blocked(it) else { p.blockedUntil = null; p.sends = 0; p.wrong = 0 } }
        if (p.nextSendAt.isAfter(now)) throw blocked(p.nextSendAt, p.sends)
        if (p.sends >= maxCodeSends) { p.blockedUntil = now.plusSeconds(blockSeconds); throw blocked(p.blockedUntil!!, p.sends) }
        p.code = code(6); p.expiresAt = now.plusSeconds(codeTtlSeconds); p.wrong = 0; p.sends++
        p.nextSendAt = now.plusSeconds(resendCooldownSeconds)
        mailbox += Mail(p.email, type, p.code, now)
        return p
    }

    /** Checks [code]; a wrong one counts, and too many block. FORGOT_PASSWORD codes answer 14, the others 8. */
    fun checkCode(email: String, type: String, code: String, consume: Boolean): PendingCode {
        val invalid = ApiError(400, if (type == "FORGOT_PASSWORD") 14 else 8, "Verification code is not valid")
        val p = codes[codeKey(email, type)] ?: throw invalid
        val now = LocalDateTime.now()
        p.blockedUntil?.let { if (it.isAfter(now)) throw blocked(it) }
        if (p.code.isEmpty() || p.expiresAt.isBefore(now)) throw invalid
        if (p.code != code.trim()) {
            if (++p.wrong >= maxWrongCodes) { p.blockedUntil = now.plusSeconds(blockSeconds); throw blocked(p.blockedUntil!!) }
            throw invalid
        }
        if (consume) codes.remove(codeKey(email, type))
        return p
    }

    fun blocked(until: LocalDateTime, attempts: Int? = null) = ApiError(
        400, 62, "Temporarily blocked",
        mapOf("remainingSeconds" to maxOf(1L, java.time.Duration.between(LocalDateTime.now(), until).seconds), "attemptCount" to attempts),
    )

    // ---- money ----
    /**
     * Charges [amount] on [pmId] through the processor. SUCCEEDED runs [onPaid] now; REQUIRES_ACTION keeps it until
     * [completePayment]; any other outcome (an unknown method is DECLINED) throws 2051 with the decline codes.
     * Returns (intent id, client secret or null).
     */
    fun charge(u: User, pmId: String, amount: Double, onPaid: () -> Unit): Pair<String, String?> {
        val intent = "pi_" + hex(12)
        if (amount <= 0.0) { onPaid(); return intent to null }
        val outcome = paymentMethods[pmId]?.outcome ?: "DECLINED"
        charges += ChargeRecord(u.id, pmId, money(amount), outcome, LocalDateTime.now())
        return when (outcome) {
            "SUCCEEDED" -> { onPaid(); intent to null }
            "REQUIRES_ACTION" -> {
                val secret = intent + "_secret_" + hex(8)
                pendingPayments[intent] = PendingPayment(intent, secret, u.id, onPaid)
                intent to secret
            }
            else -> throw declined(outcome)
        }
    }

    fun declined(outcome: String) = ApiError(400, 2051, "Payment failed", mapOf(
        "providerErrorCode" to if (outcome == "EXPIRED_CARD") "expired_card" else "card_declined",
        "providerDeclineCode" to when (outcome) { "INSUFFICIENT_FUNDS" -> "insufficient_funds"; "EXPIRED_CARD" -> "expired_card"; else -> "generic_decline" },
    ))

    fun credit(u: User, amount: Double, type: String, rewardName: String = "") {
        if (amount <= 0) return
        u.balance = money(u.balance + amount)
        u.credits += CreditEntry(money(amount), LocalDateTime.now(), rewardName, type)
    }

    /** Auto top-up: when ON and the balance fell under the threshold, charges the saved method. */
    fun afterBalanceChange(u: User) {
        val t = u.topUp
        if (t.status != "ON" || u.balance >= topUpThreshold) return
        try {
            charge(u, t.pmId, t.amount) {
                credit(u, t.amount, "AUTO_TOP_UP")
                u.transactions += Txn("AUTO_TOP_UP", null, null, LocalDateTime.now(), t.amount, t.amount, null, null)
            }
        } catch (e: ApiError) {
            t.status = "FAILED"
            t.error = e.payload?.get("providerErrorCode")?.toString().orEmpty()
            t.decline = e.payload?.get("providerDeclineCode")?.toString().orEmpty()
        }
    }

    fun code(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")
    fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
}
