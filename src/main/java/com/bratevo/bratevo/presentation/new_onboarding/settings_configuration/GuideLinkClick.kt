package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.BratevoWebviewAccessibleScreens
import java.net.URLEncoder

/*
    ******                      D E S C R I P T I O N                **********
    guide link, when clicked it will navigate to the web view guide page.
 */
class GuideLinkClick (
    private val annotatedTextForGuide: AnnotatedString,
    private val navController: NavController) : (Int) -> Unit
{
    override fun invoke(it: Int) {
        // The tag must equal the one used when the guide text was built. Otherwise no annotation
        // matches and taps do nothing.
        annotatedTextForGuide.getStringAnnotations(
            tag = "Click here", start = it, end = it
        ).firstOrNull()?.let {
            // The URL is encoded so its slashes and colons stay inside the single {webSite} route
            // segment.
            val encodedURL =
                URLEncoder.encode("https://esim-provider.example/esim-setup-link", "utf-8")

            // The placeholders are filled by plain string replacement, so every value must already
            // be route-safe.
            navController.navigate(Screen.BratevoWebViewScreen.route
                .replace("{webSite}", encodedURL)
                .replace("{title}", URLEncoder.encode("eSIM Guides", "utf-8"))
                .replace("{fromWhere}", BratevoWebviewAccessibleScreens.ESIM_SETTINGS.screenName))
        }
    }
}
