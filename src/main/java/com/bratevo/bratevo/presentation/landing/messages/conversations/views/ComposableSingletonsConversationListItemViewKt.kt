/*
 * Holds six prebuilt composable lambdas, each drawing one ConversationListItemView from
 * PreviewSamples.CONVERSATION with a no-op click handler. Each lambda varies one part of the
 * sample: the unread count, the last-message kind, or the service and title. Each is built once,
 * when the object initializes, and is cast to Function2<Composer, Int, Unit> so it can be invoked
 * with a Composer and an Int.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDateTime

// Cached composable lambdas rendering the ConversationListItemView previews.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ConversationListItemViewKt` {
  /**
   * Shows the base sample exactly as PreviewSamples defines it.
   */
  internal val `lambda$-1109898745`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1109898745, false, @Composable {
        // fillMaxWidth comes first and pins the width, so size(100.dp) in practice sets only the
        // height, to 100 dp.
        ConversationListItemView(
            modifier = Modifier.fillMaxWidth().size(100.dp),
            item = PreviewSamples.CONVERSATION,
            onClick = {})
      }) as Function2<Composer, Int, Unit>

  /**
   * copy changes only unreadCount and keeps every other field of the sample.
   */
  internal val `lambda$-142699934`: Function2<Composer, Int, Unit> = composableLambdaInstance(-142699934, false, @Composable {
    ConversationListItemView(
        modifier = Modifier.fillMaxWidth().size(100.dp),
        item = PreviewSamples.CONVERSATION.copy(unreadCount = 3),
        onClick = {})
  }) as Function2<Composer, Int, Unit>

  /**
   * A two-digit count, to check that the badge fits in the row.
   */
  internal val `lambda$672973062`: Function2<Composer, Int, Unit> = composableLambdaInstance(672973062, false, @Composable {
    ConversationListItemView(
        modifier = Modifier.fillMaxWidth().size(100.dp),
        item = PreviewSamples.CONVERSATION.copy(unreadCount = 99),
        onClick = {})
  }) as Function2<Composer, Int, Unit>

  /**
   * The long displayBody tests truncation; sentOn is LocalDateTime.now(), so the shown time
   * depends on when the preview renders.
   */
  internal val `lambda$-681845696`: Function2<Composer, Int, Unit> = composableLambdaInstance(-681845696, false, @Composable {
    ConversationListItemView(
        modifier = Modifier.fillMaxWidth().size(100.dp),
        item = PreviewSamples.CONVERSATION.copy(lastMessage = ConversationModel.LastMessage.Default(
            displayBody = "This is a very long message that should be truncated when it exceeds the available width in the list item view",
            sentOn = LocalDateTime.now(),
            state = ChatMessageState.Delivered,
            active = false)),
        onClick = {})
  }) as Function2<Composer, Int, Unit>

  /**
   * The Error variant carries only a time and a NotDelivered state, with no message body to show.
   */
  internal val `lambda$-790279225`: Function2<Composer, Int, Unit> = composableLambdaInstance(-790279225, false, @Composable {
    ConversationListItemView(
        modifier = Modifier.fillMaxWidth().size(100.dp),
        item = PreviewSamples.CONVERSATION.copy(lastMessage = ConversationModel.LastMessage.Error(
            time = LocalDateTime.now(),
            state = ChatMessageState.NotDelivered)),
        onClick = {})
  }) as Function2<Composer, Int, Unit>

  /**
   * With title set to null, the row has to render without a title for the SMS service.
   */
  internal val `lambda$306019013`: Function2<Composer, Int, Unit> = composableLambdaInstance(306019013, false, @Composable {
    ConversationListItemView(
        modifier = Modifier.fillMaxWidth().size(100.dp),
        item = PreviewSamples.CONVERSATION.copy(service = PreviewSamples.SMS_DOMAIN_FRIEND, title = null),
        onClick = {})
  }) as Function2<Composer, Int, Unit>
}
