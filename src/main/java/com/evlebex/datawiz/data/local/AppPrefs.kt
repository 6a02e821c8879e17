/*
 * Keeps settings and credentials in one SharedPreferences file: flags for dark theme, remember-me
 * and an alternative URL, the token as a Gson JSON string, and the user name and password as
 * strings. Every write uses apply, so a later read sees the new value at once while the disk write
 * finishes in the background.
 */
package com.evlebex.datawiz.data.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.evlebex.datawiz.data.model.DWTokenObject
import com.evlebex.datawiz.injection.ApplicationContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class AppPrefs (val preferences: SharedPreferences) {

    /**
     * Dagger uses this constructor, which takes the app's default SharedPreferences; the primary
     * constructor accepts any instance.
     */
    @Inject
    constructor(@ApplicationContext context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    val NO_VALUE = -1

    private val KEY_DARK = "dark_theme"
    private val KEY_REMEMBER_ME = "remember_me"
    private val KEY_ALTERNATIVE = "alternative"
    private val KEY_TOKEN = "token"
    private val KEY_USER_NAME = "user_name"
    private val KEY_PASSWORD = "password"

    fun isDarkTheme(): Boolean {
        // Returns true only when the key is stored as true; an absent key and a stored false both
        // give false.
        return preferences.contains(KEY_DARK) && preferences.getBoolean(KEY_DARK, false)
    }

    fun setDarkTheme(isDark: Boolean) {
        preferences.edit().putBoolean(KEY_DARK, isDark).apply()
    }

    fun isRememberMeOn(): Boolean {
        return preferences.contains(KEY_REMEMBER_ME) && preferences.getBoolean(KEY_REMEMBER_ME, false)
    }

    fun setRememberMe(rememberMe: Boolean) {
        preferences.edit().putBoolean(KEY_REMEMBER_ME, rememberMe).apply()
    }

    /**
     * Flips the stored flag. When nothing is stored the flag reads as false, so the first call
     * saves true.
     */
    fun changeURL() {
        setAlternativeURL(!isAlternativeURL())
        println("Changing URL to another")
    }

    fun isAlternativeURL(): Boolean {
        return preferences.getBoolean(KEY_ALTERNATIVE, false)
    }

    fun setAlternativeURL(isAlternative: Boolean) {
        preferences.edit().putBoolean(KEY_ALTERNATIVE, isAlternative).apply()
    }

    fun saveToken(token: DWTokenObject) {
        val gson = Gson()
        preferences.edit().putString(KEY_TOKEN, gson.toJson(token)).apply()
    }

    fun deleteToken() {
        preferences.edit().remove(KEY_TOKEN).apply()
    }

    fun getToken(): DWTokenObject? {
        val gson = Gson()
        val token = preferences.getString(KEY_TOKEN, null)
        // Returns null when no token is stored, for example after deleteToken; Gson throws on a
        // stored string that is not valid JSON.
        return token?.let { gson.fromJson<DWTokenObject>(token, TypeToken.get(DWTokenObject::class.java).type) }
    }

    /**
     * A null userName removes the key, so getUserName then returns null; savePassword behaves the
     * same way.
     */
    fun saveUserName(userName: String?) {
        preferences.edit().putString(KEY_USER_NAME, userName).apply()
    }

    fun getUserName(): String? {
        return preferences.getString(KEY_USER_NAME, null)
    }

    fun savePassword(password: String?) {
        preferences.edit().putString(KEY_PASSWORD, password).apply()
    }

    fun getPassword(): String? {
        return preferences.getString(KEY_PASSWORD, null)
    }
}
