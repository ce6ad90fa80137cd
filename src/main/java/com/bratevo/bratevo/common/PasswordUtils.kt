/*
 * Password rule checks: isValidPassword requires mixed-case letters, at least 8 characters and at
 * least one character that is neither letter nor digit.
 */
package com.bratevo.bratevo.common

object PasswordUtils {
    fun isContainsUpperAndLowerCaseLetters(password: String): Boolean = password.any { it.isUpperCase() } and password.any { it.isLowerCase() }
    fun isAtLeast8Characters(password: String) : Boolean = password.length >= 8
    /**
     * Spaces count as symbols.
     */
    fun isContainsAnySymbol(password: String) : Boolean = password.any { !it.isLetterOrDigit() }
    fun isValidPassword(password: String) : Boolean = isContainsUpperAndLowerCaseLetters(password) and isAtLeast8Characters(password) and isContainsAnySymbol(password)
}
