package com.bratevo.bratevo

/**
 * Until the user picks a language, no language tag is stored. The language chosen from the device
 * locale is then stored once, so later starts keep it even if the device locale changes.
 */
fun passInitialLanguageToSharedPref(activityViewModel: MainActivityViewModel) {
    val sharedPreferencesManager = activityViewModel.sharedPreferencesManager
    if (sharedPreferencesManager.getLanguageTag() == null) {
        sharedPreferencesManager.saveLanguageTag(activityViewModel.getUserLocale().toLanguageTag())
    }
}
