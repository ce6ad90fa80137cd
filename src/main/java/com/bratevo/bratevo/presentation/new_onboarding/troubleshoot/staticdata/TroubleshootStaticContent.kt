/*
 * Holds the static question-and-answer content for the troubleshooting screen: seven question
 * strings, a list that fixes their display order, and a map from each question to its styled
 * answer text plus a boolean flag. Answers are Compose AnnotatedStrings built once, when this
 * file's properties are first accessed, mostly from alternating heading and body spans. A caller
 * can show the list and then use the chosen question string as the key into
 * troubleShootOptionsMap, so list entries and map keys must stay identical. Top-level properties
 * initialize in declaration order, so the map has to stay below every answer property it
 * references.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.staticdata

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.colorDanube700
import com.bratevo.bratevo.ui.theme.colorNile400

/**
 * Each question text is both a displayed label and a map key below, so rewording a constant
 * changes both at once and keeps them in step.
 */
private const val optionFirst = "How can I activate / setup my eSIM?"
private const val optionSecond = "What are the Bratevo eSIM & Device Settings to start using mobile data?"
private const val optionThird = "What are my APN Settings?"
private const val optionFourth = "Can I transfer my eSIM to a new device?"
private const val optionFifth = "My data is not working."
private const val optionSixth = "I'm getting the error message 'eSIM is not ready yet' when I try to activate my eSIM."
/**
 * The embedded newline splits this question over two lines wherever the string is rendered.
 */
private const val optionSeven = "Does my device support eSIM?\nI don't see an 'add eSIM' option."
/**
 * Gives the order in which questions are listed, index 0 being the activation question and index 6
 * the device-support one; it holds the same seven constants that key the map.
 */
val troubleShootOptions = listOf(
    optionFirst,
    optionSecond,
    optionThird,
    optionFourth,
    optionFifth,
    optionSixth,
    optionSeven
)

/**
 * Activation answer made of three heading/body pairs: headings are 16sp in colorNile400 with the
 * semibold font resource, bodies are 14sp in colorDanube700 with the regular one, and both pass
 * W400 so the font file alone sets the visual weight.
 */
private val firstOptionAnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("First Step - eSIM Activation\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        // Line breaks are hard-coded and each continuation line starts with three \b characters;
        // rewording a step means re-breaking it by hand in the same pattern, since nothing here
        // wraps text automatically.
        append("1. Copy the activation code from your\n\b\b\bBratevo app (under 'Activate eSIM')\n")
        append("2. Go to Device Settings --> Connections -->\n\b\b\bSIM Manager, and then click on 'Add eSIM'\n")
        append("3. Click on Scan QR Code --> then click on\n\b\b\b'Enter Activation Code'\n")
        append("4. Paste the code into the field and hit 'Done'\n")
        append("5. Your eSIM will install on your device and\n\b\b\bactivate in 1 minute or so.\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        // The leading newline, added after the body's own trailing newline, leaves one blank line
        // between the previous block and this heading.
        append("\nSecond Step - eSIM & Device Settings \n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("When you want to use Bratevo for data:\n")
        append("1. Go to Device Settings --> Connections -->\n\b\b\bSIM Manager --> and select Bratevo eSIM for\n\b\b\bMobile Data\n")
        append("2. Then go to Settings --> Connections -->\n\b\b\bMobile Networks\n")
        append("3. Turn ON 'Data Roaming'\n")
        append("4. When you want to stop using Bratevo for\n\b\b\bmobile data, you can undo the previous\n\b\b\btwo settings.\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("\nImportant Notes: \n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("• Make sure to turn OFF 'Airplane Mode' on\n\b\b\byour device to use Bratevo for mobile\n\b\b\bdata.\n")
        append("• Bratevo uses a global eSIM so it needs to\n\b\b\bhave 'data roaming' ON to be able to use\n\b\b\bmobile data.\n")
        append("• Your Bratevo eSIM will be issued by either\n\b\b\bProximus or BICS (our partners); you can\n\b\b\bsee this information under SIM Manager.\n")
        append("• Please note that each Android device may\n\b\b\bhave slightly different flows/screens.\n")
        append("• Since Bratevo eSIM is global, you can also\n\b\b\buse it while at home. If you are manually\n\b\b\bselecting your eSIM for data, please don't\n\b\b\bforget to select your local/regular SIM\n\b\b\bagain when you return home; or you will\n\b\b\bkeep using your Bratevo eSIM.\n")
    }
}
/**
 * Of the answers, this one and the fifth refer to a screenshot below the text, and both are paired
 * with shouldShowVpnSettings = true in the map.
 */
private val secondAnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("When you want to use Bratevo eSIM for mobile data:\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("1. Go to Settings --> Connections --> SIM\n\b\b\bManager --> and select Bratevo eSIM for\n\b\b\bMobile Data\n")
        append("2. Then turn ON 'Data Roaming' under\n\b\b\bSettings --> Connections --> Mobile\n\b\b\bNetworks \n")
        // Ends with two newlines, leaving a blank line after the last step.
        append("3. Lastly please check your APN settings to\n\b\b\bmake sure they match those in the below\n\b\b\bscreenshot.\n\n")
    }
}

/**
 * A single append with no withStyle, so no SpanStyle is attached and the text takes only the base
 * style of whatever composable renders it, unlike every other answer; its paragraphs are separated
 * by plain blank lines with no \b indents.
 */
private val fourthAnnotatedString = buildAnnotatedString {
    append("To transfer your eSIM to your new device, you first need to delete it from your old device. Then you can activate it on your new device and configure your settings similar to how you did it last time.\n\nIf you don't have access to your old device anymore, please open a support ticket from \"Get Help\" and our team will assist you.\n\nPlease note that your Bratevo eSIM can only be activated for a total of 3 times (on your existing device or on a new device).")
}
/**
 * Answer for non-working data: one heading, then three numbered steps and a closing sentence, each
 * ending in a blank line.
 */
private val fifthAnnotatedString= buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("If your data isn't working please do the following:\n\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("1. Check that your device and eSIM settings\n\b\b\bas as per the instructions outlined under\n\b\b\b\"Bratevo eSIM & Device Settings\"\n\b\b\bsection of this Troubleshooting guide.\n\n")
        append("2. Check your APN settings to make sure they\n\b\b\bmatch those in the below screenshot.\n\n")
        append("3. Turn on 'Airplane mode' on your device, wait\n\b\b\bfor a few seconds, and turn it off. This will\n\b\b\bforce your eSIM to re-register on the\n\b\b\bnetwork and most likely solve the\n\b\b\bconnectivity issue.\n\n")
        append("If you're still having issues please open a support ticket from \"Get Help\" and our team will assist you further.\n\n")

    }
}
/**
 * Answer for the not-ready error: a heading, three bullets, a second heading and two more bullets,
 * using the same two span styles as the other answers.
 */
private val sixthAnnotatedString= buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("This error message means your eSIM is already installed on a device.\n\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("• Please go to Device Settings -->\n\b\b\bConnections ---> SIM Manager and check if\n\b\b\byou can see your Bratevo eSIM (It will\n\b\b\bhave either Proximus or BICS underneath\n\b\b\bthe name; they're our partners).\n\n")
        append("• If you see the Bratevo eSIM on your\n\b\b\bdevice, this means it has already been\n\b\b\bdownloaded. You don't need to repeat the\n\b\b\bactivation process.\n\n")
        append("• If you do not see the Bratevo eSIM on\n\b\b\byour device, please open a  support ticket\n\b\b\bfrom \"Get Help\" and our team will assist you\n\b\b\bfurther.\n\n")
    }
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("Please note: \n")
    }
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("• If you're in a country that Bratevo has\n\b\b\bcoverage, please check the 'eSIM & Device\n\b\b\bSettings' section in this Troubleshooting\n\b\b\bguide to ensure your settings are\n\b\b\bconfigured correctly to start using data.\n\n")
        append("• If you're in a country where Bratevo does\n\b\b\bnot have coverage yet, no worries. Your\n\b\b\beSIM will complete activation and start\n\b\b\bworking when you land in a Bratevo\n\b\b\bcountry. Just make sure to check your\n\b\b\b'eSIM & Device Settings' to start using it for\n\b\b\bmobile data in your destination. \n")
    }
}
/**
 * Answer for the device-support question; it has no heading span, opens with two newlines, and
 * places one tagged link span in the middle of a sentence.
 */
private val seventhAnnotatedString= buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append("\n\n• Please go to Device Settings -->\n\b\b\bConnections ---> SIM Manager. If you do\n\b\b\bnot see the 'add eSIM' button, this means\n\b\b\bthat your device does not support eSIMs\n\b\b\bunfortunately.\n\n")
        // This bullet ends with the indent characters and no newline, so the link text appended
        // next continues on the same line.
        append("• You can get a physical SIM card from\n\b\b\b")
    }
    // The link text carries the target URL as a string annotation tagged "Order_E_Sim"
    pushStringAnnotation(
        tag = "Order_E_Sim",
        annotation = "https://esim.me/eSIM-for-your-smartphone?tracking=YOUR_TRACKING_ID"
    )
    // Only text appended between pushStringAnnotation and pop falls inside the annotated range, so
    // the range covers exactly the word appended here, which uses the heading style rather than
    // the body style.
    withStyle(
        style = SpanStyle(
            color = colorNile400,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_semibold))
        )
    ) {
        append("esim.me")
    }
    // Closes the annotation range; without it the range would stay open and also cover the rest of
    // the sentence appended below.
    pop()
    withStyle(
        style = SpanStyle(
            color = colorDanube700,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.manrope_regular))
        )
    ) {
        append(" that allows for eSIM profile\n\b\b\bmanagement and effectively convert your\n\b\b\bdevice into an eSIM-capable one by using\n\b\b\bthis SIM card.")
    }
}

/**
 * Keys are the same constants as troubleShootOptions, so a question taken from that list finds its
 * entry directly, while any other string gets null from get. mapOf keeps insertion order, matching
 * the list. The APN-settings question maps to an empty annotated string with shouldShowVpnSettings
 * = true, so any content shown for it has to come from outside this text. The map must stay below
 * the answer properties because top-level properties initialize in declaration order.
 */
val troubleShootOptionsMap = mapOf(
    optionFirst to TroubleshootOptionsDetails(
        text = firstOptionAnnotatedString,
        shouldShowVpnSettings = false
    ),
    optionSecond to TroubleshootOptionsDetails(
        text = secondAnnotatedString,
        shouldShowVpnSettings = true
    ),
    optionThird to TroubleshootOptionsDetails(
        text = buildAnnotatedString { },
        shouldShowVpnSettings = true
    ),
    optionFourth to TroubleshootOptionsDetails(
        text = fourthAnnotatedString,
        shouldShowVpnSettings = false
    ),
    optionFifth to TroubleshootOptionsDetails(
        text = fifthAnnotatedString,
        shouldShowVpnSettings = true
    ),
    optionSixth to TroubleshootOptionsDetails(
        text = sixthAnnotatedString,
        shouldShowVpnSettings = false
    ),
    optionSeven to TroubleshootOptionsDetails(
        text = seventhAnnotatedString,
        shouldShowVpnSettings = false
    )
)
