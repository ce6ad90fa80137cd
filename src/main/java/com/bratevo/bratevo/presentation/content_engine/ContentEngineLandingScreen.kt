/*
 * Shows a landing page with three parts: a full-width image loaded from a URL, an optional
 * copyable code, and a call-to-action button in the bottom bar. ContentEngineLandingScreen
 * connects the view model's state and intents to the stateless LandingCoreScreen.
 * LandingCoreScreen picks between a spinner, an error view and the image. The load intent is sent
 * when the screen enters composition. Copy and button taps first act locally, through the
 * clipboard, a toast or opening the CTA, and then report the action to the view model as an
 * intent. BottomButtonView draws the button strip, and Preview renders a filled sample.
 */
package com.bratevo.bratevo.presentation.content_engine

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getSafeStringResource
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.content_engine.LandingModel
import com.bratevo.bratevo.domain.model.content_engine.open
import com.bratevo.bratevo.presentation.common_views.ErrorView
import com.bratevo.bratevo.presentation.refer_a_friend.CodeView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateful entry point that owns the context, clipboard, toaster and view model, and hands only
 * plain values and callbacks down to LandingCoreScreen.
 */
@Composable
fun ContentEngineLandingScreen(
    landingId: String,
    overrideCountryCode: String,
    source: ContentEngineLandingSource,
    navController: NavController,
    viewModel: ContentEngineLandingViewModel = hiltViewModel<ContentEngineLandingViewModel>(),
) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Collection follows the lifecycle, so state changes made while the screen is stopped show up
    // only once it is started again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val toaster = LocalToaster.current

    // Keyed on Unit, so the load runs once each time this composable enters composition. A
    // recomposition with different landingId, overrideCountryCode or source arguments does not
    // send a new InitialLoad.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            ContentEngineLandingScreenIntent.InitialLoad(landingId, overrideCountryCode, source)
        )
    }

    // The error flag is derived from whether errorModel is set. The image, code and CTA all come
    // from successModel, which may be null.
    LandingCoreScreen(
        isErrorExist = uiState.errorModel != null,
        isLoading = uiState.isLoading,
        landingModel = uiState.successModel,
        onCloseClick = {
            navController.navigateUp()
        },
        onCopyCode = { code ->
            clipboardManager.setText(AnnotatedString(code))
            toaster.show(
                BratevoToast.Message.Res(R.string.ui2_refer_a_friend_code_copied),
                BratevoToast.Type.Success,
            )
            viewModel.onIntent(ContentEngineLandingScreenIntent.SendCopyCodeEvent)
        },
        onButtonClick = { ctaModel ->
            ctaModel.open(context) {
                // Given to open as its trailing lambda. Whenever open invokes it, the screen
                // navigates up, as the close button does.
                navController.navigateUp()
            }
            viewModel.onIntent(ContentEngineLandingScreenIntent.SendClickEvent)
        }
    )
}

/**
 * Stateless layout driven entirely by its parameters, which is what lets Preview render it without
 * a view model.
 */
@Composable
private fun LandingCoreScreen(
    isErrorExist: Boolean,
    isLoading: Boolean,
    landingModel: LandingModel?,
    onCloseClick: () -> Unit,
    onCopyCode: (String) -> Unit,
    onButtonClick: (CTAModel) -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onCloseClick
                ),
            )
        },
        bottomBar = {
            if (isErrorExist.not() && isLoading.not()) {
                // With no landingModel or no ctaModel, an empty resource name is passed in, and
                // the title is whatever getSafeStringResource returns for it.
                val buttonTitle = getSafeStringResource(landingModel?.ctaModel?.buttonNameId ?: "")
                // A null landingModel or null code both become an empty string, which hides the
                // code block below.
                val code = landingModel?.code ?: ""
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The code block appears only for a non-empty code. For example, the Preview's
                    // "Code" shows the block, while "" shows only the button.
                    if (code.isNotEmpty()) {
                        Column(
                            modifier = Modifier.background(Design.Colors.Surface.Regular.color),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(Modifier.height(Design.Spacing.L.dp))
                            Box(
                                modifier = Modifier.padding(Design.Spacing.L.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                CodeView(
                                    referralCode = code,
                                    onCopyCodeClick = onCopyCode,
                                )
                            }
                            Spacer(Modifier.height(Design.Spacing.L.dp))
                        }
                    }
                    // The button is drawn even without a ctaModel. In that case the let below
                    // skips the call, so a tap does nothing.
                    BottomButtonView(
                        onClick = {
                            landingModel?.ctaModel?.let {
                                onButtonClick(it)
                            }
                        },
                        buttonTitle = buttonTitle,
                    )
                }

            }
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branch order sets precedence. If isLoading is true and errorModel is also set, the
            // spinner is shown, not the error. The bottom bar is hidden in both cases.
            when {
                // The box fills the whole scroll column so the clickable catches taps anywhere in
                // the content area.
                isLoading -> {
                    // Swallows taps on the content while loading
                    Box(
                        modifier = Modifier.fillMaxSize().clickable(
                            onClick = { },
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                            strokeWidth = Design.Spacing.XS.dp,
                        )
                    }
                }

                // Shown only once loading has finished and errorModel is non-null.
                isErrorExist -> {
                    ErrorView(
                        modifier = Modifier
                            .padding(horizontal = Design.Spacing.ML.dp),
                    )
                }

                else -> {
                    // A null landingModel gives a null model here. The null contentDescription
                    // leaves the image without an accessibility label.
                    AsyncImage(
                        model = landingModel?.url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomButtonView(
    onClick: () -> Unit,
    buttonTitle: String,
) {
    // The insets are applied before the background, so the white fill sits above the navigation
    // bar and keyboard area rather than behind it.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .background(Design.Colors.Naturals.White.color),
        contentAlignment = Alignment.TopStart,
    ) {
        // The divider and the button share the Box and are both aligned TopStart. The divider runs
        // along the top edge, and the button's vertical padding keeps it clear of that line.
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color,
        )
        BratevoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.M.dp,
                ),
            type = BratevoButton.Type.Primary,
            state = BratevoButton.State.Default,
            onClick = onClick,
            title = buttonTitle,
        )
    }
}

/**
 * The empty strings and null fill the model's other fields. Only the code "Code" is meaningful, so
 * the preview shows the code block and the button with an empty resource name.
 */
@Preview
@Composable
private fun Preview() {
    val model = LandingModel(
        "",
        "",
        "Code",
        CTAModel("", "", ""),
        null,
    )
    LandingCoreScreen(
        isErrorExist = false,
        isLoading = false,
        landingModel = model,
        onCloseClick = { },
        onCopyCode = { },
        onButtonClick = {},
    )
}
