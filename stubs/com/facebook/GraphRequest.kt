// Stand-in for the Facebook SDK: Graph "me" requests, answered on the main thread from the profiles of test-supplied accounts.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?,
) {
    var parameters: Bundle = Bundle()

    /** Answers with the requested "fields" (all when absent) of the token's profile, or an error when the token is unknown. */
    fun executeAsync() {
        val profile = accessToken?.let { profiles[it.token] }
        val fields = parameters.getString("fields")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val json = profile?.let { p ->
            JSONObject().apply {
                p.keys().forEach { key -> if (fields == null || key in fields) put(key, p.get(key)) }
            }
        }
        val response = GraphResponse(json, if (json == null) "Invalid OAuth access token" else null)
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, response) }
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    companion object {
        private val profiles = ConcurrentHashMap<String, JSONObject>()

        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, callback)

        /** Test hook: the Graph profile "me" requests with [token] answer with (null removes it). */
        @JvmStatic
        fun setTestProfile(token: String, profile: JSONObject?) {
            if (profile == null) profiles.remove(token) else profiles[token] = profile
        }
    }
}
