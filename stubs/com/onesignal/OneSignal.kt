// Stand-in for the OneSignal SDK: keeps the user (ids, e-mails, tags, language, push opt-in), listeners and triggers in memory; nothing is sent.
package com.onesignal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.onesignal.debug.IDebugManager
import com.onesignal.debug.LogLevel
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.onesignal.inAppMessages.IInAppMessageClickResult
import com.onesignal.inAppMessages.IInAppMessagesManager
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager
import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState
import com.onesignal.user.state.UserState
import com.onesignal.user.subscriptions.IPushSubscription
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object OneSignal {
    @Volatile
    var isInitialized: Boolean = false
        private set

    /** The app id passed to initWithContext. */
    @Volatile
    var appId: String? = null
        private set

    val Debug: IDebugManager = DebugManager()

    private val user = UserManager()
    private val notifications = NotificationsManager()
    private val inAppMessages = InAppMessagesManager()

    @get:JvmName("getUserProperty")
    val User: IUserManager
        get() = user

    fun getUser(): IUserManager = user

    fun getNotifications(): INotificationsManager = notifications

    fun getInAppMessages(): IInAppMessagesManager = inAppMessages

    /** Starts with an anonymous user; a later call keeps the existing state. */
    fun initWithContext(context: Context, appId: String) {
        synchronized(this) {
            if (isInitialized) return
            this.appId = appId
            isInitialized = true
        }
        user.switchTo("")
    }

    /** Switches to the user with [externalId] (the same external id always maps to the same OneSignal id). */
    fun login(externalId: String) {
        check(isInitialized) { "Must call 'initWithContext' before 'login'" }
        if (externalId.isNotEmpty() && user.getExternalId() != externalId) user.switchTo(externalId)
    }

    /** Switches to a new anonymous user. */
    fun logout() {
        check(isInitialized) { "Must call 'initWithContext' before 'logout'" }
        user.switchTo("")
    }

    /** Test hook: a click on a notification carrying [additionalData], as if the user tapped it. */
    @JvmStatic
    @JvmOverloads
    fun fireNotificationClick(additionalData: JSONObject?, title: String? = null, body: String? = null) {
        val notification = object : INotification {
            override fun getTitle() = title
            override fun getBody() = body
            override fun getAdditionalData() = additionalData
        }
        val event = object : INotificationClickEvent {
            override fun getNotification() = notification
        }
        notifications.listeners.forEach { it.onClick(event) }
    }

    /** Test hook: a click on an in-app message action that opens [url]. */
    @JvmStatic
    fun fireInAppMessageClick(url: String?) {
        val result = object : IInAppMessageClickResult {
            override fun getActionId(): String? = null
            override fun getUrl() = url
        }
        val event = object : IInAppMessageClickEvent {
            override fun getResult() = result
        }
        inAppMessages.listeners.forEach { it.onClick(event) }
    }

    /** The current user's e-mails (for tests). */
    @JvmStatic
    fun emailsForTest(): Set<String> = user.emails.toSet()

    /** The current user's language (for tests). */
    @JvmStatic
    fun languageForTest(): String? = user.language

    /** The in-app message triggers set so far (for tests). */
    @JvmStatic
    fun triggersForTest(): Map<String, String> = HashMap(inAppMessages.triggers)

    private class DebugManager : IDebugManager {
        @Volatile
        private var level = LogLevel.WARN
        override fun getLogLevel(): LogLevel = level
        override fun setLogLevel(logLevel: LogLevel) {
            level = logLevel
        }
    }

    private class UserManager : IUserManager {
        private val idsByExternalId = ConcurrentHashMap<String, String>()
        private val observers = CopyOnWriteArrayList<IUserStateObserver>()
        private val pushSubscription = PushSubscription()
        private val tags = ConcurrentHashMap<String, String>()
        val emails: MutableSet<String> = ConcurrentHashMap.newKeySet()

        @Volatile
        private var state = UserState("", "")

        @Volatile
        var language: String? = null
            private set

        /** The new state is current at once; observers hear of it on the main thread, as after the server's answer. */
        fun switchTo(externalId: String) {
            val id = if (externalId.isEmpty()) UUID.randomUUID().toString()
            else idsByExternalId.getOrPut(externalId) { UUID.randomUUID().toString() }
            val previous = state
            val current = UserState(id, externalId)
            state = current
            tags.clear()
            emails.clear()
            val change = UserChangedState(previous, current)
            Handler(Looper.getMainLooper()).post { observers.forEach { it.onUserStateChange(change) } }
        }

        override fun getOnesignalId(): String = state.onesignalId
        override fun getExternalId(): String = state.externalId
        override fun getPushSubscription(): IPushSubscription = pushSubscription

        override fun addEmail(email: String) {
            // Like the SDK, an invalid address is ignored rather than thrown on.
            if (email.contains('@')) emails.add(email)
        }

        override fun addTag(key: String, value: String) {
            tags[key] = value
        }

        override fun getTags(): Map<String, String> = HashMap(tags)

        override fun setLanguage(value: String) {
            language = value
        }

        override fun addObserver(observer: IUserStateObserver) {
            observers.add(observer)
        }

        override fun removeObserver(observer: IUserStateObserver) {
            observers.remove(observer)
        }
    }

    private class PushSubscription : IPushSubscription {
        private val id = UUID.randomUUID().toString()

        @Volatile
        private var optedIn = false
        override fun getId(): String = id
        override fun getOptedIn(): Boolean = optedIn
        override fun optIn() {
            optedIn = true
        }
    }

    private class NotificationsManager : INotificationsManager {
        val listeners = CopyOnWriteArrayList<INotificationClickListener>()
        override fun addClickListener(listener: INotificationClickListener) {
            listeners.add(listener)
        }
    }

    private class InAppMessagesManager : IInAppMessagesManager {
        val listeners = CopyOnWriteArrayList<IInAppMessageClickListener>()
        val triggers = ConcurrentHashMap<String, String>()
        override fun addTrigger(key: String, value: String) {
            triggers[key] = value
        }

        override fun addClickListener(listener: IInAppMessageClickListener) {
            listeners.add(listener)
        }
    }
}
