/*
 * Handles a tap on annotated text by looking up a "Get help" annotation at the tapped character
 * offset, and navigates to the help screen only when one exists.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class GetHelpLinkClick(private val annotatedText: AnnotatedString, private val navController: NavController) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val annotation =
            annotatedText.getStringAnnotations(
                "Get help",
                offset,
                offset,
            ).firstOrNull()
        if (annotation != null) {
            navController.navigate(Screen.GetHelpScreen.route)
        }
    }
}
