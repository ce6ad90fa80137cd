/*
 * Shows the referral screen: the user's referral code, the reward amounts for both sides, a copy
 * action with a brief confirmation banner, and a share action that opens the system share sheet.
 * Each composition reads two view-model states. The remote-config fetch status decides whether the
 * default reward amount of "3" is replaced by the config values. The referral-code state picks
 * between the full screen, a redirect to the landing screen, a spinner, or a request to load the
 * code. Copying sets a flag that shows the banner, and a timed effect clears it two seconds later,
 * while sharing passes the current code and amounts to a helper that builds an ACTION_SEND
 * chooser.
 */
package com.bratevo.bratevo.presentation.invite_friends

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.BratevoTypography
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.profileInfoPopupBackgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads the fetch status from the collected state; because it runs during composition, the calling
 * composable is recomposed whenever the status changes.
 */
private fun fetchStatus(state: State<RemoteConfigManager.FetchStatus>): RemoteConfigManager.FetchStatus {
  return state.value
}

/**
 * Entry composable for the referral screen, taking its view model from Hilt by default. Its body
 * runs again on every recomposition, so the state-dependent assignments and the code request below
 * are re-evaluated each time an observed state changes.
 */
@Composable
fun InviteFriendsScreen(
  navController: NavController,
  viewModel: InviteFriendsViewModel = hiltViewModel()
) {

  // Collected as Compose state so that a late remote-config result recomposes the screen with the
  // new reward amounts.
  val fetchingStatus = viewModel.fetchingStatus.collectAsState()
  // Scope tied to this composition; both top-bar navigation calls are launched inside it.
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  val clipboardManager = LocalClipboardManager.current

  // Holds the code shown on screen, in the banner, and in the copied and shared text; it stays
  // empty until a response arrives.
  val referralCode = remember { mutableStateOf("") }

  // True while the "is copied" banner is visible; the copy action sets it and the timed effect
  // below clears it.
  val showPopup = remember { mutableStateOf(false) }

  // Default shown until the fetch reaches SUCCESSFUL or ERROR; kept as a string so it can be
  // spliced straight into the display text and the share text.
  val referralInviteeRewardAmountRemoteConfigValue = remember {
    mutableStateOf("3")
  }

  // Same default and update path as the invitee amount, for the bonus the current user receives.
  val referralInviterRewardAmountRemoteConfigValue = remember {
    mutableStateOf("3")
  }


  // LOADING and any other status keep the current values; both terminal statuses copy whatever the
  // manager currently holds, so even an ERROR replaces the local default with the manager's
  // values.
  when (fetchStatus(fetchingStatus)) {
    RemoteConfigManager.FetchStatus.LOADING -> {
    }

    RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
      referralInviteeRewardAmountRemoteConfigValue.value =
        viewModel.remoteConfigManager.referralInviteeRewardAmount

      referralInviterRewardAmountRemoteConfigValue.value =
        viewModel.remoteConfigManager.referralInviterRewardAmount
    }

    RemoteConfigManager.FetchStatus.ERROR -> {
      referralInviteeRewardAmountRemoteConfigValue.value =
        viewModel.remoteConfigManager.referralInviteeRewardAmount

      referralInviterRewardAmountRemoteConfigValue.value =
        viewModel.remoteConfigManager.referralInviterRewardAmount
    }

    else -> {}
  }

  // The effect sits inside this check so it leaves composition when the flag drops to false; the
  // next copy then enters a fresh effect and restarts the two-second timer, even though its key
  // never changes.
  if (showPopup.value) {
    LaunchedEffect(key1 = true){
      if (showPopup.value) {
        showPopup.value = true
        // The banner stays fully shown for 2000 ms, and its exit animation below then takes
        // another 300 ms.
        delay(2000)
        showPopup.value = false
      }
    }
  }

  // Read during composition, so any change to the referral-code state recomposes and re-selects
  // the branch below.
  val referralCodeResponseState = viewModel.getReferralCodeState.value


  // Branches are checked in order: a response wins over an error, and an error wins over the
  // loading flag, so a state holding both a response and an error still shows the screen.
  if (referralCodeResponseState.getReferralCodeResponse != null) {
    // Copied into local state on every recomposition while a response is present.
    referralCode.value = referralCodeResponseState.getReferralCodeResponse.code

    // These local functions capture the clipboard, context and state holders of this composition,
    // and they read the code's value only when invoked.
    fun copyReferralCodeAction() {
      clipboardManager.setText(AnnotatedString(text = referralCode.value))
      showPopup.value = true
    }

    // Uses the amounts as they stand when the button is pressed, so a share made before the config
    // fetch finishes carries the default 3. It is handed to the share button below as a function
    // reference.
    fun shareReferralCodeAction() {
      shareCodeWithIntent(
        context,
        referralCode.value,
        referralInviteeRewardAmountRemoteConfigValue.value,
        referralInviterRewardAmountRemoteConfigValue.value
      )
    }

    // The 24 dp horizontal padding applies to the whole Scaffold, the top bar included.
    Scaffold(
      modifier = Modifier.padding(
        start = 24.dp,
        top = 0.dp,
        end = 24.dp,
        bottom = 0.dp
      ),
      topBar = {
        CenterAlignedTopAppBar(
          title = {
            Text(
              text = "Referrals",
              style = BratevoTypography.headlineSmall
            )
          },
          navigationIcon = {
            IconButton(onClick = {
              coroutineScope.launch {
                // Returns to the previous destination on the back stack.
                navController.popBackStack()
              }
            }) {
              Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "back"
              )
            }
          },
          actions = {
            IconButton(onClick = {
              coroutineScope.launch {
                // Opens settings from the profile image in the top bar's action slot.
                navController.navigate(Screen.SettingsScreen.route)
              }
            }) {
              Image(
                painter = painterResource(R.drawable.profile_logo),
                contentDescription = "Profile"
              )
            }

          },
          colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor
          )
        )
      },
      content = { innerPadding ->
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {

          /** Earn Free Credits **/
          Text(
            text = "Earn Free Credits",
            modifier = Modifier
              .fillMaxWidth(),
            style = TextStyle(
              color = bratevoPrimaryColor,
              fontSize = 24.sp,
              fontFamily = FontFamily(Font(R.font.manrope_bold))
            )
          )

          Spacer(
            modifier = Modifier
              .height(32.dp)
          )

          /** Guidelines **/
          Text(
            text = "1. Invite a friend to join",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              lineHeight = 21.sp
            )
          )
          Text(
            text = "2. They sign up & use your referral code",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              lineHeight = 21.sp
            )
          )

          Text(
            text = "3. They add funds to their account",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 14.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              lineHeight = 21.sp
            )
          )

          Text(
            text = buildAnnotatedString {
              withStyle(
                style = SpanStyle(
                  color = boldTextColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                append("4. You get ")
              }
              withStyle(
                style = SpanStyle(
                  color = bratevoPrimaryColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                // The first $ is a literal dollar sign and the second starts the template, so a
                // config value of "3" renders as "$3.00 bonus "; the ".00" is appended verbatim to
                // whatever string the config holds.
                append("$${referralInviterRewardAmountRemoteConfigValue.value}.00 bonus ")
              }
              withStyle(
                style = SpanStyle(
                  color = boldTextColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                append("Bratevo credits")
              }
            },
            fontSize = 14.sp,
            style = TextStyle(lineHeight = 21.sp)
          )

          Text(
            text = buildAnnotatedString {
              withStyle(
                style = SpanStyle(
                  color = boldTextColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                append("5. Your friend gets ")
              }
              withStyle(
                style = SpanStyle(
                  color = bratevoPrimaryColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                // Same pattern for the friend's bonus, so "5" becomes "$5.00 bonus ".
                append("$${referralInviteeRewardAmountRemoteConfigValue.value}.00 bonus ")
              }
              withStyle(
                style = SpanStyle(
                  color = boldTextColor,
                  fontSize = 14.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
              ) {
                append("Bratevo credits")
              }
            },
            fontSize = 14.sp,
            style = TextStyle(lineHeight = 21.sp)
          )

          Spacer(modifier = Modifier.height(24.dp))

          /** Note **/
          Text(
            text = "Note: To qualify for your referral bonuses, you must have added money to your account at least once.",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 12.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily(Font(R.font.manrope_bold)),
              lineHeight = 18.sp
            )
          )

          Spacer(modifier = Modifier.height(56.dp))

          /** Your Referral Code **/
          Text(
            text = "Your Referral Code",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
              fontFamily = FontFamily(Font(R.font.manrope_bold)),
              lineHeight = 24.sp
            )
          )
          Text(
            text = "Copy this code and send it to your friends",
            style = TextStyle(
              color = nonBoldTextColor,
              fontSize = 10.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              lineHeight = 15.sp
            )
          )

          Spacer(modifier = Modifier.height(16.dp))

          /** Referral Code **/
          Row(
            modifier = Modifier
              .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // Shows the value copied from the response on this same recomposition, so it matches
            // whatever the response's code field holds.
            Text(
              text = referralCode.value,
              style = TextStyle(
                color = nonBoldTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 24.sp
              )
            )
            Image(
              painter = painterResource(id = R.drawable.copy_logo),
              contentDescription = null,
              modifier = Modifier
                .size(24.dp)
                .clickable {
                  // Puts the code on the clipboard and raises the banner flag.
                  copyReferralCodeAction()
                }
            )
          }

          Spacer(modifier = Modifier.height(16.dp))

          HorizontalDivider(color = countryListDividerColor, thickness = 2.dp)

          Spacer(modifier = Modifier.height(56.dp))

          /** Share Code **/
          Text(
            text = "Share Code",
            style = TextStyle(
              color = boldTextColor,
              fontSize = 16.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily(Font(R.font.manrope_bold)),
              lineHeight = 24.sp
            )
          )
          Spacer(modifier = Modifier.height(4.dp))
          Text(
            text = "Share your Bratevo referral code with your friends directly",
            style = TextStyle(
              color = nonBoldTextColor,
              fontSize = 12.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              lineHeight = 18.sp
            )
          )

          Spacer(modifier = Modifier.height(16.dp))

          /** Share Button **/
          BratevoNegativeViewButton(
            actionTitle = "Share with friends",
            onClick = ::shareReferralCodeAction
          )
        }
      },
      containerColor = backgroundColor,
    )
  } else if (referralCodeResponseState.error.isNotBlank()) {
    // Keyed on Unit, so the navigation to the landing screen is launched once for as long as this
    // branch stays in composition.
    LaunchedEffect(key1 = Unit) {
      navController.navigate(Screen.LandingScreen.route)
    }
  } else if (referralCodeResponseState.isLoading) {
    // Full-size transparent box that centres the spinner while the code is loading.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator(
        modifier = Modifier,
        color = bratevoPrimaryColor,
        strokeWidth = 4.dp
      )
    }

  } else {
    // Reached when there is no response, no error and no loading flag, such as before the first
    // request. The call is made directly from composition, so it runs again on each recomposition
    // that lands here.
    viewModel.getReferralCode()
  }

  /** Popup **/
  AnimatedVisibility(
    visible = showPopup.value,
    enter = fadeIn() + expandHorizontally(
      animationSpec = tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing),
    ),
    exit = fadeOut() + shrinkHorizontally(
      animationSpec = tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = FastOutSlowInEasing),
    )
  ) {
    // The banner is composed after the referral branches in the same parent, so it appears
    // whichever branch is showing. It is a fixed 56 dp tall with a 1 dp rounded border, and it
    // enters and leaves with a 300 ms fade combined with a horizontal expand or shrink.
    Surface(
      modifier = Modifier
        .padding(24.dp)
        .fillMaxWidth()
        .border(
          width = 1.dp,
          color = dividerColor,
          shape = RoundedCornerShape(4.dp),
        )
        .height(56.dp),
      shape = RoundedCornerShape(4.dp),
      color = profileInfoPopupBackgroundColor
    ) {
      Row(
        Modifier
          .padding(16.dp)
          .fillMaxHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Single line with an ellipsis, so a long code cannot overflow the fixed banner height.
        Text(
          text = "${referralCode.value} is copied",
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          style = TextStyle(
            color = nonBoldTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.manrope_bold)),
          )
        )
      }
    }
  }

  // With enabled set to false, this handler receives no back presses, so the system back action
  // falls through to the normal back-stack behaviour.
  BackHandler(enabled = false) {
    navController.popBackStack()
  }

}

/**
 * Builds a plain-text ACTION_SEND and lets the user pick the target app. The reward amounts in the
 * message are the values passed in.
 */
private fun shareCodeWithIntent(
  context: Context,
  referralCode: String,
  inviteeAmount: String,
  inviterAmount: String
) {
  val sendingIntent = Intent()

  sendingIntent.action = Intent.ACTION_SEND

  // Amounts are inserted as given with a leading dollar sign and no ".00" suffix, so "3" reads "$3
  // bonus" here while the screen shows "$3.00".
  sendingIntent.putExtra(
    Intent.EXTRA_TEXT,
    "Say goodbye to roaming charges. Go Bratevo when you travel. Single global eSIM; no plans; no expirations. Just easy, seamless connectivity.\n" +
            "\n" +
            "1. Use my code: $referralCode\n" +
            "2. Add funds to your wallet\n" +
            "\n" +
            "You get $${inviteeAmount} bonus; I get $${inviterAmount} bonus. Good deal :)\n" +
            "\n" +
            "https://app-link.example/invite"
  )

  // The MIME type limits the chooser to apps that accept plain text.
  sendingIntent.type = "text/plain"

  // Wrapping the intent in a chooser with a null title shows the system picker every time, rather
  // than sending straight to a default app.
  context.startActivity(Intent.createChooser(sendingIntent, null))
}
