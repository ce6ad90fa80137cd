// Stand-in for reCAPTCHA Enterprise: the action a token is requested for.
package com.google.android.recaptcha

class RecaptchaAction private constructor(val action: String) {
    override fun equals(other: Any?): Boolean = other is RecaptchaAction && other.action == action

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = action

    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")

        /** Like the SDK, an action name may hold only letters, digits, '_' and '/'. */
        @JvmStatic
        fun custom(customAction: String): RecaptchaAction {
            require(customAction.isNotEmpty() && customAction.all { it.isLetterOrDigit() || it == '_' || it == '/' }) {
                "Invalid action name: $customAction"
            }
            return RecaptchaAction(customAction)
        }
    }
}
