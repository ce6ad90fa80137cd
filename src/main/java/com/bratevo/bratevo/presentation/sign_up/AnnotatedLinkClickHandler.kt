/*
 * Turns a tap at a character offset in annotated sign-up text into navigation to the in-app web
 * view screen. The offset is checked for a "PrivacyPolicy" or a "Terms of Service" annotation, and
 * the matching address, title and sign-up origin are filled into the web view route's
 * placeholders.
 */
package com.bratevo.bratevo.presentation.sign_up

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.BratevoWebviewAccessibleScreens
import java.net.URLEncoder

internal class AnnotatedLinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val navController: NavController
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Passing the same offset as start and end returns only annotations that cover that
        // character, and firstOrNull means a tap outside any tagged span does nothing.
        annotatedText.getStringAnnotations("PrivacyPolicy", offset, offset)
            .firstOrNull()?.let {
                // The address and title are URL-encoded so that their slashes, colon and spaces
                // cannot split the route's path segments, while the fromWhere value is inserted as
                // it is.
                navController.navigate(
                    Screen.BratevoWebViewScreen.route.replace(
                        "{webSite}",
                        URLEncoder.encode("https://sample-vendor.example/privacy-policy", "utf-8")
                    ).replace(
                        "{title}",
                        URLEncoder.encode("Privacy Policy", "utf-8")
                    ).replace(
                        "{fromWhere}",
                        BratevoWebviewAccessibleScreens.SIGN_UP.screenName
                    )
                )
            }
        annotatedText.getStringAnnotations("Terms of Service", offset, offset)
            .firstOrNull()?.let {
                navController.navigate(
                    Screen.BratevoWebViewScreen.route.replace(
                        "{webSite}",
                        URLEncoder.encode("https://sample-vendor.example/terms-conditions", "utf-8")
                    ).replace(
                        "{title}",
                        URLEncoder.encode("Terms of Service", "utf-8")
                    ).replace(
                        "{fromWhere}",
                        BratevoWebviewAccessibleScreens.SIGN_UP.screenName
                    )
                )
            }
    }
}
