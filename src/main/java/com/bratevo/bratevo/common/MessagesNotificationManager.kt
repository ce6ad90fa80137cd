/*
 * Posts and cancels one message notification per chat room on a high-importance channel, which is
 * created when this singleton is built. notify checks permission and empty input on the calling
 * thread. In the application coroutine scope it then looks up the friend, builds a MessagingStyle
 * of incoming messages and a deep-link PendingIntent, and posts under a fixed tag. The id comes
 * from the chat room id, so a later notify for the same room replaces the shown notification and
 * cancelNotification removes it.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.data.di.ApplicationScope
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.messages.ChatMessageSnapshot
import com.bratevo.bratevo.domain.model.messages.ChatRoomSnapshot
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.toChatModel
import com.bratevo.bratevo.domain.usecase.messages.GetFriendBySipAddressUseCase
import com.bratevo.bratevo.presentation.common.PermissionManager.Companion.isNotificationPermissionGranted
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class MessagesNotificationManager @Inject constructor(
    private val getFriendBySipAddressUseCase: Lazy<GetFriendBySipAddressUseCase>,
    @ApplicationScope private val appScope: CoroutineScope,
    @ApplicationContext private val applicationContext: Context,
) {

    companion object {
        const val CHANNEL_ID = "com.bratevo.chat"
        const val CHANNEL_NAME = "Chat"
        const val NOTIFICATION_TAG = "bratevo_chat_notification"
    }

    private val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(applicationContext)

    /**
     * The channel must exist before anything is posted, because on Android 8 and later a
     * notification sent to an unknown channel is not shown.
     */
    init {
        createChannel()
    }

    private fun createChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            this.description = "Bratevo"
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun notify(
        chatRoom: ChatRoomSnapshot,
        messages: List<ChatMessageSnapshot>,
    ) {
        // Returns before launching any work when notifications are not permitted or there is
        // nothing to show; messages.last() below depends on the list being non-empty.
        if (!applicationContext.isNotificationPermissionGranted() ||
            messages.isEmpty()
        ) {
            return
        }

        appScope.launch {
            val notificationId = chatRoom.id.stableNotificationId()
            // The last message in the list, whichever direction it went, supplies the number for
            // the friend lookup and the collapsed content text.
            val lastMessage = messages.last()
            val lastIncomingMessageModel = lastMessage.toChatModel()
            val remoteNumber =
                lastIncomingMessageModel.bNumber
            // The use case is created on the first get(), and first() suspends until the flow
            // emits one friend.
            val friend = getFriendBySipAddressUseCase.get()(
                sipAddress = chatRoom.receiverAddress,
                number = remoteNumber
            ).first()

            val intent = getChatRoomPendingIntent(friend, notificationId)
            val shouldDisplay = friend.displayName
            val title = shouldDisplay.name

            val userSelf = Person.Builder().setName("me").build()
            val userFriend = Person.Builder().setName(title).build()

            val messagingStyle = NotificationCompat.MessagingStyle(userSelf)

            // Only messages that are not outgoing become lines of the style, and each is
            // attributed to the friend.
            messages
                .map { it.toChatModel() }
                .filter {
                    !it.isOutgoing
                }
                .mergeMultiPartMessages()
                .forEach {
                    // The message time is placed in the system zone and converted to epoch
                    // milliseconds, the unit MessagingStyle timestamps use.
                    val seconds = it.time.atZone(ZoneId.systemDefault()).toInstant()
                        .toEpochMilli()
                    messagingStyle.addMessage(
                        it.body,
                        seconds,
                        userFriend
                    )
                }

            val notification = createMessageNotification(
                lastIncomingMessageModel,
                intent,
                chatRoom.id,
                title,
                messagingStyle
            )

            notificationManager.notify(NOTIFICATION_TAG, notificationId, notification)
        }
    }

    private fun getChatRoomPendingIntent(
        domainFriend: DomainFriend?,
        notificationId: Int
    ): PendingIntent {
        val json = domainFriend?.let { DomainFriend.run { it.toJson() } }
        val uri = Uri.Builder()
            .scheme("bratevo")
            .authority("conversation")
            .appendQueryParameter("json", json)
            .build()

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = uri
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The request code is the room's notification id, which keeps PendingIntents for different
        // rooms separate. FLAG_UPDATE_CURRENT makes a newer notify for the same room replace the
        // older deep-link data.
        val pendingFlags =
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(
            applicationContext, notificationId, intent, pendingFlags
        )
    }

    private fun createMessageNotification(
        model: MessageModel.Chat,
        pendingIntent: PendingIntent,
        groupKey: String,
        title: String,
        messagingStyle: NotificationCompat.MessagingStyle
    ): Notification {
        // Tapping dismisses the notification, and the group key is the chat room id.
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.bratevo_r_logo_white)
            .setContentTitle(title)
            .setContentText(model.body)
            .setStyle(messagingStyle)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setGroup(groupKey)
            .build()
    }

    fun cancelNotification(chatRoomId: String) {
        val notificationId = chatRoomId.stableNotificationId()
        notificationManager.cancel(NOTIFICATION_TAG, notificationId)
    }

    /**
     * Clearing the sign bit keeps ids non-negative; for example, a hash of -1 becomes 2147483647.
     */
    private fun String.stableNotificationId(): Int {
        return hashCode() and Int.MAX_VALUE
    }

}
