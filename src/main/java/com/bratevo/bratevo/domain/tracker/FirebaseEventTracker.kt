/*
 * Sends events to Firebase Analytics in two formats. sendEvent flattens every value to a string
 * and adds the user's tracker id as a "userId" parameter. sendFirebaseProtocolEvent builds a typed
 * Bundle with createFirebaseBundle, then sets the tracker id as the Analytics user id instead of
 * as a parameter.
 */
package com.bratevo.bratevo.domain.tracker

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject

class FirebaseEventTracker @Inject constructor(context: Context,private val userStateManager: UserStateManager) :
    EventTracker {

    /**
     * The FirebaseAnalytics instance is fetched on first use, not at injection time.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context)}

    override fun sendEvent(
        eventName: BratevoEventNames,
        eventValues: HashMap<String, Any>
    ) {
        val bundle = Bundle()

        eventValues.forEach {
            bundle.putString(it.key, it.value.toString())
        }
        // Written after the loop, so a caller-supplied "userId" entry is replaced by the current
        // user's tracker id.
        bundle.putString("userId", userStateManager.getUser().analyticsTrackerId)
        firebaseAnalytics.logEvent(eventName.eventName, bundle)
    }

    /**
     * Builds the bundle recursively. Example: {"items": [{"id": 1}, "x"], "price": 2.5} yields an
     * "items" list holding one bundle with Int id 1 (the non-map "x" is dropped) and a Double
     * price of 2.5.
     */
    fun createFirebaseBundle(data: Map<String, Any?>): Bundle {
        val bundle = Bundle()

        for ((key, value) in data) {
            when {
                // Checked before the type branches. An "items" key whose value is not a List falls
                // through to them instead.
                key == "items" && value is List<*> -> {
                    val listBundle = ArrayList<Bundle>()
                    for (element in value) {
                        if (element is Map<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            val elementMap = element as Map<String, Any?>
                            listBundle.add(createFirebaseBundle(elementMap))
                        }
                    }
                    bundle.putParcelableArrayList("items", listBundle)
                }
                // Branch order matters because when takes the first match. Kotlin literals decide
                // the type: 5 goes in as Int and 5L as Long.
                value is String -> bundle.putString(key, value)
                value is Int -> bundle.putInt(key, value)
                value is Double -> bundle.putDouble(key, value)
                value is Float -> bundle.putFloat(key, value)
                value is Long -> bundle.putLong(key, value)
                value is Boolean -> bundle.putBoolean(key, value)
                // Values of other types are stored with toString(). Null values match no branch,
                // so their keys are left out of the bundle.
                value != null -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    fun sendFirebaseProtocolEvent(
        event:String,
        eventValues: Map<String, Any?>
    ) {
        val item = createFirebaseBundle(eventValues)
        firebaseAnalytics.setUserId(userStateManager.getUser().analyticsTrackerId)
        firebaseAnalytics.logEvent(event, item)

    }

}
