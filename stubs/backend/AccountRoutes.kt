// Stand-in for the backend's account server: sign-up, e-mail codes, login, SSO, tokens, sessions, profile, support.
package backend

import java.time.Duration
import java.time.LocalDateTime

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")
private val TYPOS = mapOf("gmial.com" to "gmail.com", "gmai.com" to "gmail.com", "gamil.com" to "gmail.com",
    "hotmial.com" to "hotmail.com", "yaho.com" to "yahoo.com", "outlok.com" to "outlook.com")
private val ATTEMPT_TYPES = mapOf("RESEND_VERIFICATION" to "VERIFICATION", "RESEND_CHANGE_EMAIL" to "CHANGE_MAIL",
    "RESEND_FORGOT_PASSWORD" to "FORGOT_PASSWORD", "RESEND_SET_PASSWORD" to "SET_PASSWORD")
private val SSO_ERRORS = mapOf("GOOGLE" to 59, "APPLE" to 60, "FACEBOOK" to 61)

/** 48 for a malformed address, with payload.didYouMean when the domain looks mistyped. */
fun checkEmailFormat(email: String) {
    if (!EMAIL.matches(email)) throw ApiError(400, 48, "Email is not valid")
    TYPOS[email.substringAfter('@').lowercase()]?.let {
        throw ApiError(400, 48, "Email is not valid", mapOf("didYouMean" to email.substringBefore('@') + "@" + it))
    }
}

fun checkPassword(p: String?) {
    if (p == null || p.length < 8 || p.none { it.isUpperCase() } || p.none { it.isLowerCase() } || p.all { it.isLetterOrDigit() }) {
        throw ApiError(400, 4, "Password needs 8 characters, upper and lower case letters and a symbol")
    }
}

private fun secondsUntil(t: LocalDateTime) = maxOf(0L, Duration.between(LocalDateTime.now(), t).seconds)

private fun attempts(p: PendingCode?) =
    mapOf("attemptCount" to (p?.sends ?: 0), "remainingSeconds" to (p?.let { secondsUntil(it.nextSendAt) } ?: 0L))

fun userJson(u: User) = mapOf(
    "email" to u.email, "firstName" to u.firstName, "lastName" to u.lastName, "homeCountry" to u.homeCountry,
    "trackerId" to u.trackerId, "impactUser" to u.impactUser,
    "availableProviders" to u.providers.map { mapOf("providerType" to it.key, "mail" to it.value) },
    "earlySignupBanner" to false, "hasPassword" to (u.password != null && !u.guest), "paidUser" to u.paid,
)

fun sipJson(u: User) = ok(mapOf("username" to u.sipUser, "password" to u.sipPassword, "domain" to "127.0.0.1"))

internal fun BackendServer.accountRoutes() {
    val st = state
    val notFound = { ApiError(404, 404, "User not found") }

    route("GET", "/account/v1/sign-up/check-email", Auth.NONE) { c -> checkEmailFormat(c.q("email").orEmpty().trim()); ok(null) }

    route("GET", "/account/v1/sign-up/get-attempt", Auth.OPTIONAL) { c ->
        val type = ATTEMPT_TYPES[c.q("attemptType")] ?: throw ApiError(400, 400, "Unknown attemptType")
        ok(attempts(st.codes[st.codeKey(c.q("email").orEmpty(), type)]))
    }

    route("POST", "/account/v1/sign-up/register", Auth.NONE) { c ->
        val email = c.req("identifierValue")
        checkEmailFormat(email)
        if (st.user(email) != null) throw ApiError(409, 5, "Email is already in use")
        checkPassword(c.s("password"))
        val u = st.newUser(email)
        u.password = c.s("password")
        u.language = c.s("deviceLocale").orEmpty().substringBefore('_').substringBefore('-')
        c.s("irClickId")?.takeIf { it.isNotBlank() }?.let { u.irClickId = it; u.impactUser = true }
        st.sendCode(email, "VERIFICATION")
        ok(null, "Verification code sent")
    }

    route("POST", "/account/v1/verification/send-verification-mail", Auth.OPTIONAL) { c ->
        val email = c.req("identifier")
        val type = c.req("verificationMailType")
        when (type) {
            "VERIFICATION", "FORGOT_PASSWORD", "SET_PASSWORD" -> st.user(email) ?: throw notFound()
            "CHANGE_MAIL" -> st.users.find { it.pendingEmail.equals(email, true) } ?: throw notFound()
            else -> throw ApiError(400, 400, "Unknown verificationMailType")
        }
        ok(attempts(st.sendCode(email, type)), "Code sent")
    }

    route("POST", "/account/v1/verification/verify", Auth.OPTIONAL) { c ->
        val email = c.req("identifier")
        val type = c.req("verificationMailType")
        val code = c.req("code")
        when (type) {
            "VERIFICATION" -> { st.checkCode(email, type, code, true); st.user(email)?.verified = true }
            "CHANGE_MAIL" -> {
                val u = st.users.find { it.pendingEmail.equals(email, true) } ?: throw ApiError(400, 8, "Verification code is not valid")
                st.checkCode(email, type, code, true)
                u.email = email; u.pendingEmail = null
                st.revoke(u)
            }
            "FORGOT_PASSWORD", "SET_PASSWORD" -> st.checkCode(email, type, code, false)
            else -> throw ApiError(400, 400, "Unknown verificationMailType")
        }
        ok(null, "Verified")
    }

    route("GET", "/account/v1/sign-in/check-guest", Auth.NONE) { c ->
        val u = st.user(c.q("email").orEmpty())
        if (u != null && u.guest) { st.mailGuestPassword(u); ok(null, "GUEST") } else ok(null, "OK")
    }

    route("POST", "/account/v1/sign-in/login", Auth.NONE) { c ->
        val u = st.user(c.req("username")) ?: throw ApiError(400, 10, "Authentication failed")
        val now = LocalDateTime.now()
        u.blockedUntil?.let { if (it.isAfter(now)) throw st.blocked(it) }
        if (u.password == null || u.password != c.s("password")) {
            if (++u.failedLogins >= st.maxWrongCodes) {
                u.failedLogins = 0
                u.blockedUntil = now.plusSeconds(st.blockSeconds)
                throw st.blocked(u.blockedUntil!!)
            }
            throw ApiError(400, 10, "Authentication failed")
        }
        u.failedLogins = 0
        if (!u.verified) {
            if (st.codes[st.codeKey(u.email, "VERIFICATION")] == null) st.sendCode(u.email, "VERIFICATION")
            throw ApiError(400, 7, "Account needs verification")
        }
        ok(mapOf("token" to st.newSession(u, c, u.guest).token, "guest" to u.guest))
    }

    route("POST", "/account/v1/sso/sso-success", Auth.NONE) { c ->
        val provider = c.req("provider").uppercase()
        val id = st.ssoTokens[c.s("ssoToken").orEmpty()]?.takeIf { it.provider == provider }
            ?: throw ApiError(400, SSO_ERRORS[provider] ?: 59, "SSO sign-in failed")
        var u = st.users.find { it.ssoSubs[provider] == id.sub } ?: st.user(id.email)
        val newAccount = u == null
        if (u == null) {
            u = st.newUser(id.email)
            u.verified = true
            u.firstName = c.s("firstName") ?: id.firstName
            u.lastName = c.s("lastName") ?: id.lastName
        }
        u.providers[provider] = id.email
        u.ssoSubs[provider] = id.sub
        if (u.guest) { u.guest = false; u.password = null }
        ok(mapOf("token" to st.newSession(u, c).token, "newAccount" to newAccount))
    }

    route("POST", "/account/v1/sign-in/guest-password-update", Auth.GUEST) { c ->
        val u = c.user
        if (!c.req("username").equals(u.email, true) || c.s("oldPassword") != u.password) throw ApiError(400, 10, "Authentication failed")
        checkPassword(c.s("password"))
        u.password = c.s("password")
        u.guest = false
        st.sessions.remove(c.session!!.token)
        ok(null, "Password set")
    }

    route("POST", "/account/v1/sign-in/refresh-session") { c ->
        val s = c.session!!
        st.sessions.remove(s.token)
        s.token = "t" + st.hex(24)
        s.expiresAt = LocalDateTime.now().plusSeconds(st.tokenTtlSeconds)
        c.s("gpsCountryCode")?.let { s.country = it }
        st.sessions[s.token] = s
        ok(mapOf("token" to s.token))
    }

    route("GET", "/account/v1/sign-in/logout") { c ->
        if (c.q("allDevices") == "true") st.revoke(c.user) else st.sessions.remove(c.session!!.token)
        ok(null)
    }

    route("GET", "/account/v4/user/sessions") { c ->
        val now = LocalDateTime.now()
        ok(mapOf("tokenList" to st.sessions.values.filter { it.user === c.user && !it.guestOnly && it.expiresAt.isAfter(now) }
            .sortedByDescending { it.created }.map {
                mapOf("deviceType" to it.deviceType, "userAssignedDeviceName" to it.deviceName, "creationDate" to it.created,
                    "deviceId" to it.deviceId, "country" to it.country, "city" to "")
            }))
    }

    route("POST", "/account/v1/app-version") { c ->
        val u = c.user
        val version = c.header("X-App-Version").orEmpty()
        u.appVersion = version; u.appBuild = c.header("X-App-Build").orEmpty(); u.platform = c.header("X-Platform").orEmpty()
        ok(version.isNotEmpty())
    }

    route("GET", "/account/v4/user") { c ->
        val u = c.user
        c.header("X-App-Version")?.let { u.appVersion = it }
        ok(userJson(u))
    }

    route("PUT", "/account/v4/user") { c ->
        val u = c.user
        if (c.body.has("firstName") || c.body.has("lastName")) {
            u.firstName = c.req("firstName")
            u.lastName = c.req("lastName")
        }
        c.s("countryCode")?.takeIf { it.isNotBlank() }?.let {
            if (it.uppercase() !in java.util.Locale.getISOCountries()) throw ApiError(400, 400, "Unknown country: $it")
            u.homeCountry = it.uppercase()
        }
        c.s("appLanguage")?.let { u.language = it }
        ok(null, "Updated")
    }

    route("DELETE", "/account/v4/user") { c ->
        val u = c.user
        st.deletions += u.email to c.q("reason").orEmpty()
        st.subscriptions.filter { it.userId == u.id && it.live }.forEach { it.state = "CANCELLED" }
        st.revoke(u)
        st.users.remove(u)
        ok(null, "Deleted")
    }

    route("POST", "/account/v4/user/change-mail") { c ->
        val u = c.user
        if (u.password == null || u.password != c.s("password")) throw ApiError(400, 10, "Authentication failed")
        val email = c.req("email")
        checkEmailFormat(email)
        if (st.user(email) != null) throw ApiError(409, 5, "Email is already in use")
        u.pendingEmail = email
        st.sendCode(email, "CHANGE_MAIL")
        ok(null, "Code sent")
    }

    route("POST", "/account/v4/user/change-password") { c ->
        val u = c.user
        if (u.password == null || u.password != c.s("currentPassword")) throw ApiError(400, 10, "Authentication failed")
        checkPassword(c.s("newPassword"))
        u.password = c.s("newPassword")
        st.sessions.values.removeIf { it.user === u && it !== c.session }
        ok(null, "Password changed")
    }

    route("POST", "/account/v4/user/change-password-with-code", Auth.OPTIONAL) { c ->
        val email = c.req("email")
        val u = st.user(email) ?: throw ApiError(400, 14, "Verification code is not valid")
        setPasswordWithCode(st, u, c, "FORGOT_PASSWORD")
        u.failedLogins = 0; u.blockedUntil = null; u.verified = true; u.guest = false
        ok(null, "Password changed")
    }

    route("GET", "/account/v4/user/init-set-password") { c -> st.sendCode(c.user.email, "SET_PASSWORD"); ok(null) }

    route("POST", "/account/v4/user/set-password-with-code") { c ->
        if (!c.req("email").equals(c.user.email, true)) throw ApiError(400, 8, "Verification code is not valid")
        setPasswordWithCode(st, c.user, c, "SET_PASSWORD")
        ok(null, "Password set")
    }

    route("DELETE", "/account/v1/sso") { c ->
        val u = c.user
        val provider = c.q("providerEnum").orEmpty().uppercase()
        if (provider !in u.providers) throw ApiError(404, 404, "Provider not connected")
        if (u.password == null && u.providers.size == 1) throw ApiError(400, 63, "Set a password before disconnecting the last sign-in method")
        u.providers.remove(provider); u.ssoSubs.remove(provider)
        ok(null)
    }

    route("POST", "/account/v1/sync-onesignalid") { c -> c.user.oneSignalId = c.req("oneSignalId"); ok(null) }
    route("POST", "/account/v1/label-impactuser") { c -> c.user.irClickId = c.req("irClickId"); c.user.impactUser = true; ok(null) }
    route("POST", "/account/v1/intercom/token") { c ->
        val u = c.user
        if (u.intercomToken.isEmpty()) u.intercomToken = st.hex(16)
        ok(mapOf("token" to u.intercomToken))
    }
    route("GET", "/account/v4/user/sip-credentials") { c -> sipJson(c.user) }
    route("GET", "/account/v1/user-sip-credentials") { c -> sipJson(c.user) }

    route("POST", "/account/v2/get-help", Auth.OPTIONAL) { c ->
        if (c.body.entrySet().none { it.value.isJsonPrimitive && it.value.asString.isNotBlank() }) throw ApiError(400, 400, "Message is empty")
        st.helpRequests += HelpRequest(c.userOrNull?.email, c.body, LocalDateTime.now())
        ok(null, "Received")
    }

    route("POST", "/account/v1/share-feedback", Auth.OPTIONAL) { c ->
        val rate = c.d("rate")?.toInt() ?: 0
        if (rate !in 1..5) throw ApiError(400, 400, "rate must be 1 to 5")
        st.feedback += Feedback(c.userOrNull?.email, rate, c.s("feedback").orEmpty(), LocalDateTime.now())
        ok(null, "Thank you")
    }
}

/** Shared by forgot password and set password: the mailed code, then two equal passwords of the required strength. */
private fun setPasswordWithCode(st: BackendState, u: User, c: Call, type: String) {
    st.checkCode(u.email, type, c.req("code"), false)
    if (c.s("newPassword") != c.s("reNewPassword")) throw ApiError(400, 4, "Passwords do not match")
    checkPassword(c.s("newPassword"))
    st.codes.remove(st.codeKey(u.email, type))
    u.password = c.s("newPassword")
}
