/*
 * Persists an auth token, its last-refresh time and three SIP credential values in
 * SharedPreferences under fixed string keys. saveToken and saveDate stamp the current time, and
 * isTimeDifferenceEqualOrGreaterThan5Minutes later reads that stamp back through getSavedDate.
 * deleteToken clears the token, the stamp and all SIP values. Every access goes through a nullable
 * preferences handle, so without it writes do nothing and reads return their defaults.
 */
package com.bratevo.bratevo.presentation.common

import android.content.SharedPreferences
import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import java.util.Date
import javax.inject.Inject

class TokenManager @Inject constructor(
    sharedPreferencesManager: SharedPreferencesManager,
    val userDataStore: UserDataStore
) {

    /**
     * Nullable, so every method below uses safe calls; writes are applied asynchronously with
     * apply().
     */
    private val sharedPreferences = sharedPreferencesManager.sharedPreferences

    fun getToken(): String {
        return sharedPreferences?.getString("token", "") ?: ""
    }

    fun saveToken(token: String){
        val editor = sharedPreferences?.edit()
        editor?.putString("token", token)
        // Saving a token also restarts the age clock, so the five-minute check measures from this
        // save.
        editor?.putLong("lastRefreshedDate", Date().time)
        editor?.apply()
    }

    fun deleteToken() {
        val editor = sharedPreferences?.edit()
        editor?.remove("token")
        editor?.remove("lastRefreshedDate")
        editor?.apply()
        // Clears the SIP credentials too, each key in its own edit and apply.
        deleteUserSipCredentials()
    }

    private fun getSavedDate(): Date? {
        val time = sharedPreferences?.getLong("lastRefreshedDate", -1)
        // -1 is the read default and means no stamp was stored, which yields null.
        return if (time != null && time != -1L) {
            Date(time)
        } else null
    }

    fun saveDate() {
        val editor = sharedPreferences?.edit()
        editor?.putLong("lastRefreshedDate", Date().time)
        editor?.apply()
    }

    fun isTimeDifferenceEqualOrGreaterThan5Minutes(): Boolean {
        // With no stamp, for example after deleteToken, the result is false rather than true.
        val savedDate = getSavedDate() ?: return false
        val currentDate = Date()

        val differenceMillis = Math.abs(currentDate.time - savedDate.time)
        // Integer division truncates: 299,999 ms gives 4 minutes (false) and 300,000 ms gives 5
        // (true). Because of abs, a stamp in the future counts the same way.
        val differenceMinutes = differenceMillis / (60 * 1000)

        return differenceMinutes >= 5
    }

    fun saveUserSipCredentials(username:String, password: String, domain:String) {
        val editor = sharedPreferences?.edit()
        editor?.putString("userSipCredentialsUsername", username)
        editor?.putString("userSipCredentialsPassword", password)
        editor?.putString("userSipCredentialsDomain", domain)
        editor?.apply()
    }

    fun deleteUserSipCredentials() {
        deleteUserSipCredentialsUsername()
        deleteUserSipCredentialsPassword()
        deleteUserSipCredentialsDomain()
    }

    fun getUserSipCredentialsUsername() : String? {
        return sharedPreferences?.getString("userSipCredentialsUsername",null)
    }

    private fun deleteUserSipCredentialsUsername(){
        val editor = sharedPreferences?.edit()
        editor?.remove("userSipCredentialsUsername")
        editor?.apply()
    }

    fun getUserSipCredentialsPassword() : String? {
        return sharedPreferences?.getString("userSipCredentialsPassword", null)
    }

    private fun deleteUserSipCredentialsPassword() {
        val editor = sharedPreferences?.edit()
        editor?.remove("userSipCredentialsPassword")
        editor?.apply()
    }

    fun getUserSipCredentialsDomain() : String? {
        return sharedPreferences?.getString("userSipCredentialsDomain", null)
    }

    private fun deleteUserSipCredentialsDomain() {
        val editor = sharedPreferences?.edit()
        editor?.remove("userSipCredentialsDomain")
        editor?.apply()
    }

}
