/*
 * Serves an in-memory, generated chat history through the same size and index-range calls as a
 * real history provider. Construction fills the list once from fixed text tables: single-part
 * chats, and groups of parts that share one uniqueMessageId, timestamp and sender pair. Times
 * advance by a random 1 to 15 minutes per single entry or per group. Four hand-built entries go at
 * the front, where a three-part group is split by an unrelated chat between its second and third
 * parts. Range reads return views into that list, clamped at its end.
 */
package com.bratevo.bratevo.data.paging

import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.MessageModel
import java.time.LocalDateTime

class FakeHistoryProvider : MessageHistoryProvider {
    /**
     * Built once per instance; because the time steps are random, two instances hold the same
     * texts and order but different timestamps.
     */
    private val allMessages = generateSampleData()

    override fun getHistorySize(): Int = allMessages.size

    /**
     * Only the end is clamped: with 1304 entries, (1300, 1320) yields the last 4, and (1304, 1320)
     * or any larger begin yields an empty list. Begin must still be non-negative and not above
     * end, since subList enforces both, and the result is a view backed by allMessages.
     */
    override fun getHistoryRange(begin: Int, end: Int): List<MessageModel.Chat> {
        val safeEnd = minOf(end, allMessages.size)
        if (begin >= allMessages.size) return emptyList()
        return allMessages.subList(begin, safeEnd)
    }

    companion object {
        /**
         * Sender and receiver are picked by the running id modulo 3, so an id of 4 uses the second
         * entry of each list.
         */
        private val senderNumbers = listOf("+1234567890", "+9876543210", "+5551234567")
        private val receiverNumbers = listOf("+4441112233", "+3339998877", "+2225556644")

        private val singleBodies = listOf(
            "S: Hey, how are you?",
            "S: I'm good, thanks!",
            "S: What time is the meeting?",
            "S: Let me check and get back to you.",
            "S: Sounds good!",
            "S: Can you send me the document?",
            "S: Sure, sending now.",
            "S: Thanks a lot!",
            "S: No problem.",
            "S: See you tomorrow!",
            "S: Are you free this weekend?",
            "S: Let's grab coffee.",
            "S: I'll be there at.",
            "S: Running a bit late.",
            "S: On my way!",
            "S: Did you see the news?",
            "S: Yeah, it's crazy!",
            "S: I agree.",
            "S: Let's talk later.",
            "S: Good night!",
        )

        /**
         * Each inner list is one multi-part message; addMultiPart turns every string into its own
         * entry, numbered 1..n with totalPartCount n.
         */
        private val multiPartBodies2 = listOf(
            listOf("1: Hey, I wanted to talk to you about the project deadline.\n", "2: Can we push it to next Friday instead of Wednesday?"),
            listOf("1: Just checked the flight prices for Istanbul.\n", "2: The cheapest one is TL with Pegasus, departing at AM."),
            listOf("1: I finished reviewing the PR you sent.\n", "2: Overall looks good, just a few minor comments on the error handling."),
        )

        private val multiPartBodies3 = listOf(
            listOf("1: Meeting summary from today:\n", "2: Backend migration starts Monday. iOS release delayed to March.\n", "3: New designer joining the team next week. Let me know if questions."),
            listOf("1: Recipe for tonight - Pasta Carbonara:\n", "2: Boil spaghetti, fry guanciale, mix eggs with pecorino.\n", "3: Combine everything off heat, season with black pepper. Enjoy!"),
        )

        private val multiPartBodies5 = listOf(
            listOf("1: Here's the travel plan for our Tokyo trip:\n", "2: Day: Arrive at Narita, check in at Shinjuku hotel, explore Kabukicho.\n", "3: Day: Senso-ji temple, Akihabara, Shibuya crossing at night.\n", "4: Day: Tsukiji market, TeamLab, Roppongi Hills.\n", "5: Day: Day trip to Hakone, onsen, return evening. Flights confirmed!"),
            listOf("1: Quarterly report highlights:\n", "2: Revenue grew YoY reaching.\n", "3: User acquisition cost dropped by thanks to organic growth.\n", "4: Churn rate is stable at, below industry average.\n", "5: Next quarter focus: expand to new markets and launch premium tier."),
        )

        private val multiPartBodies10 = listOf(
            listOf("1: Complete workout plan for this week:\n", "2: Monday - Chest & Triceps: Bench press, Incline dumbbell.\n", "3: Cable flyes , Tricep pushdown, Overhead extension.\n", "4: Tuesday - Back & Biceps: Deadlift, Barbell row.\n", "5: Lat pulldown, Face pulls, Barbell curl.\n", "6: Wednesday - Rest day, light stretching and min walk.\n", "7: Thursday - Shoulders & Abs: OHP, Lateral raise.\n", "8: Front raise , Reverse flyes, Plank, Crunches.\n", "9: Friday - Legs: Squat, Romanian deadlift, Leg press.\n", "10: Saturday - Full body HIIT, Sunday - Complete rest. Let's crush it!"),
        )

        private val emojiBodies2 = listOf(
            listOf("Happy birthday to you! \uD83C\uDF82\uD83C\uDF89\uD83E\uDD73 ", "Hope this year brings you everything you wish for! \uD83C\uDF81\uD83D\uDCAB\u2764\uFE0F"),
            listOf("Just landed in Barcelona! \u2708\uFE0F\uD83C\uDDEA\uD83C\uDDF8 ", "The weather is amazing, and sunny \u2600\uFE0F\uD83D\uDE0E"),
        )

        private val emojiBodies3 = listOf(
            listOf("Movie night picks \uD83C\uDFAC\uD83C\uDF7F: ", "Inception \uD83C\uDF00 Interstellar \uD83D\uDE80 The Prestige \uD83C\uDFA9 ", "Vote for your fave! Reply with \uD83D\uDC47"),
        )

        /**
         * Each of the 50 cycles adds 10 single entries and 15 part entries (2 + 3 + 5 + 2 + 3),
         * plus 10 more on cycles 0, 10, 20, 30 and 40, giving 1300 entries; the four fixed entries
         * bring the total to 1304.
         */
        private fun generateSampleData(): List<MessageModel.Chat> {
            val messages = mutableListOf<MessageModel.Chat>()
            var time = LocalDateTime.of(2025, 1, 1, 9, 0)
            var id = 0

            // Advances the shared clock before returning it, so each call returns a time 1 to 15
            // minutes later than the previous call's.
            fun nextTime() = time.plusMinutes((1L..15L).random()).also { time = it }

            fun addSingle() {
                // About two in three singles are outgoing: ids 0 and 3 are incoming, while 1, 2, 4
                // and 5 are outgoing. The same id picks the body as id modulo 20, so the bodies
                // wrap around after every 20 ids.
                val fromMe = id % 3 != 0
                messages.add(
                    MessageModel.Chat(
                        uniqueMessageId = "uid-$id",
                        linphoneMessageId = "",
                        body = singleBodies[id % singleBodies.size],
                        isOutgoing = fromMe,
                        state = ChatMessageState.Displayed,
                        time = nextTime(),
                        aNumber = senderNumbers[id % senderNumbers.size],
                        bNumber = receiverNumbers[id % receiverNumbers.size],
                        totalPartCount = 1,
                        partSequenceNo = 1,
                    ),
                )
                // id counts singles and groups alike, so it also drives the modulo choices of
                // whatever entry comes next.
                id++
            }

            fun addMultiPart(parts: List<String>) {
                // All parts share this id, one timestamp and one sender pair, so only
                // partSequenceNo tells them apart; direction here follows even ids rather than the
                // modulo-3 rule used for singles.
                val chatId = "group-$id"
                val fromMe = id % 2 == 0
                val ts = nextTime()
                val sender = senderNumbers[id % senderNumbers.size]
                val receiver = receiverNumbers[id % receiverNumbers.size]
                parts.forEachIndexed { index, body ->
                    messages.add(
                        MessageModel.Chat(
                            uniqueMessageId = chatId,
                            linphoneMessageId = "",
                            body = body,
                            isOutgoing = fromMe,
                            state = ChatMessageState.Displayed,
                            time = ts,
                            aNumber = sender,
                            bNumber = receiver,
                            totalPartCount = parts.size,
                            partSequenceNo = index + 1,
                        ),
                    )
                }
                id++
            }

            // Group bodies rotate by cycle rather than by id: cycle 3 uses multiPartBodies2[0],
            // multiPartBodies3[1] and multiPartBodies5[1].
            for (cycle in 0 until 50) {
                repeat(4) { addSingle() }
                addMultiPart(multiPartBodies2[cycle % multiPartBodies2.size])

                repeat(3) { addSingle() }
                addMultiPart(multiPartBodies3[cycle % multiPartBodies3.size])

                repeat(2) { addSingle() }
                addMultiPart(multiPartBodies5[cycle % multiPartBodies5.size])

                addMultiPart(emojiBodies2[cycle % emojiBodies2.size])
                addMultiPart(emojiBodies3[cycle % emojiBodies3.size])

                addSingle()

                // The ten-part group appears only on every tenth cycle, five times in all, and
                // always uses the table's single entry.
                if (cycle % 10 == 0) {
                    addMultiPart(multiPartBodies10[0])
                }
            }

            // The fixed entries use a time an hour before the generated start, so they are older
            // than everything after them. Parts 1 and 2 come first, then a single chat one minute
            // later, then part 3 with the group's original time, all placed ahead of the generated
            // messages.
            val corruptTime = LocalDateTime.of(2025, 1, 1, 8, 0)
            return listOf(
                MessageModel.Chat(
                    uniqueMessageId = "group-corrupted",
                    linphoneMessageId = "",
                    body = "1: This message got corrupted during delivery.\n",
                    isOutgoing = true,
                    state = ChatMessageState.Displayed,
                    time = corruptTime,
                    aNumber = senderNumbers[0],
                    bNumber = receiverNumbers[0],
                    totalPartCount = 3,
                    partSequenceNo = 1,
                ),
                MessageModel.Chat(
                    uniqueMessageId = "group-corrupted",
                    linphoneMessageId = "",
                    body = "2: The second part arrived fine but then\n",
                    isOutgoing = true,
                    state = ChatMessageState.Displayed,
                    time = corruptTime,
                    aNumber = senderNumbers[0],
                    bNumber = receiverNumbers[0],
                    totalPartCount = 3,
                    partSequenceNo = 2,
                ),
                MessageModel.Chat(
                    uniqueMessageId = "uid-intruder",
                    linphoneMessageId = "",
                    body = "S: Hey, did you get my last message?",
                    isOutgoing = false,
                    state = ChatMessageState.Displayed,
                    time = corruptTime.plusMinutes(1),
                    aNumber = senderNumbers[1],
                    bNumber = receiverNumbers[1],
                    totalPartCount = 1,
                    partSequenceNo = 1,
                ),
                MessageModel.Chat(
                    uniqueMessageId = "group-corrupted",
                    linphoneMessageId = "",
                    body = "3: a different message jumped in. This is the final part.",
                    isOutgoing = true,
                    state = ChatMessageState.Displayed,
                    time = corruptTime,
                    aNumber = senderNumbers[0],
                    bNumber = receiverNumbers[0],
                    totalPartCount = 3,
                    partSequenceNo = 3,
                ),
            ) + messages
        }
    }
}
