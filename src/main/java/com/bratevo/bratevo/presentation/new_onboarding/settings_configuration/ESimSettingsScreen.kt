/*
 * Renders an onboarding screen that tells the user how to set up an eSIM for mobile data. It
 * offers a link into the device Settings app, a link to the eSIM guides and a button that goes
 * home. ESimSettingsScreen builds a Scaffold whose back icon and support action both depend on
 * whether the previous back-stack route is "installConfirmationScreen". Its body is a scrolling
 * column of styled text whose step cards are drawn by the private IconWithTexts helper. The final
 * button and the system back gesture both navigate forward to "homeScreen" rather than popping
 * this screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common_views.BackIcon
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import kotlinx.coroutines.launch

@Composable
fun ESimSettingsScreen(navController: NavController, mainActivityViewModel: MainActivityViewModel) {

	// Scope tied to this composition; the navigation launches and BackIcon run on it, so they are
	// cancelled once the screen leaves composition.
	val coroutineScope = rememberCoroutineScope()
	// Activity context taken from composition, used below to start the system settings intent.
	val context = LocalContext.current

	// Keyed on Unit, so the connectivity check runs once each time the screen enters composition,
	// not on every recomposition.
	LaunchedEffect(Unit) {
		mainActivityViewModel.checkInternetConnectivityStatus()
	}

	// The horizontal padding sits on the Scaffold itself, so it insets the top bar as well as the
	// content.
	Scaffold(
		modifier = Modifier.padding(horizontal = 24.dp),
		topBar = {
			CenterAlignedTopAppBar(title = { Image(painter = painterResource(id = R.drawable.logo),
				contentDescription = "logo") },

				navigationIcon = {
					if (!navController.previousBackStackEntry?.destination?.route.equals("installConfirmationScreen")) {
						// The back icon is hidden only when the previous route is
						// "installConfirmationScreen". With no previous entry, the nullable equals
						// returns false, so the icon still shows.
						BackIcon(coroutineScope = coroutineScope) { navController.popBackStack() }
					}
				},

				actions = {
					IconButton(onClick = {
						coroutineScope.launch {
							// Same previous-route test as the back icon, so the support button
							// changes behaviour depending on the screen that opened this one.
							if (!navController.previousBackStackEntry?.destination?.route.equals("installConfirmationScreen")) {
								navController.navigate(
									"supportScreen") {
									// If a "supportScreen" entry is already on the back stack, the
									// entries above it are popped and that entry is kept before a
									// new one is pushed. With no such entry, popUpTo does nothing.
									popUpTo("supportScreen") { inclusive = false }
								}
							}
							else {
								// When opened from the install confirmation screen, the support
								// button only pops back to that screen instead of opening support.
								navController.popBackStack()
							}

						}
					}
					) {
						Icon(
							painter = painterResource(id = R.drawable.live_support_icon),
							contentDescription = "support"
						)
					}
				},

				colors =
				TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)

			)
		},
		containerColor = backgroundColor,
	) { paddingValues ->

		Column(modifier = Modifier
			.padding(paddingValues)
			.fillMaxSize()
			.verticalScroll(rememberScrollState())) {

			Text(text = "eSIM Settings", modifier = Modifier.fillMaxWidth(),
				style = TextStyle(
					color = bratevoPrimaryColor,
					fontSize = 24.sp,
					fontFamily = FontFamily(Font(R.font.manrope_bold))
				))

			Spacer(modifier = Modifier.height(32.dp))

			// Three styled segments, and only the middle word sits between pushStringAnnotation
			// and pop. So only character offsets inside "Settings" carry the "Settings" tag.
			val settingsLinkText = buildAnnotatedString{

				withStyle(
					style = SpanStyle(
						fontSize = 14.sp,
						color = boldTextColor,
						fontWeight = FontWeight.W700,
						fontFamily = FontFamily(Font(R.font.manrope_regular)),
					)
				) {
					append("Please open your connection ")
				}

				// Only the tag is read when the text is tapped; the annotation value itself is
				// never used.
				pushStringAnnotation(
					tag = "Settings",
					annotation = "Annotation"
				)

				withStyle(
					style = SpanStyle(
						fontSize = 14.sp,
						color = bratevoPrimaryColor,
						fontWeight = FontWeight.W400,
						fontFamily = FontFamily(Font(R.font.manrope_bold)),
						textDecoration = TextDecoration.Underline
					)
				) {
					append("Settings")
				}

				// Closes the annotation opened above; without it the trailing sentence would also
				// carry the tag and open settings.
				pop()

				withStyle(
					style = SpanStyle(
						fontSize = 14.sp,
						color = boldTextColor,
						fontWeight = FontWeight.W700,
						fontFamily = FontFamily(Font(R.font.manrope_regular)),
					)
				) {
					append(" and configure your SIMs and mobile data as described")
				}
			}

			// ClickableText reports the tapped character offset. Querying with start equal to end
			// returns the annotations whose range covers that single position.
			ClickableText(text = settingsLinkText,
				style = TextStyle(fontSize = 14.sp, lineHeight = 21.sp),
				onClick = { offset ->
					// Only the annotated "Settings" span opens the device settings
					settingsLinkText.getStringAnnotations(tag = "Settings", start = offset, end = offset)
						.firstOrNull()?.let {
							// ACTION_SETTINGS opens the top-level system settings screen, not a
							// SIM-specific page, which is why the steps below spell out the menu
							// path.
							context.startActivity(Intent(Settings.ACTION_SETTINGS))
						}
				})

			Spacer(modifier = Modifier.height(24.dp))

			// Clipping the Box rounds the corners of the white card background drawn by the inner
			// Column.
			Box(modifier = Modifier.clip(RoundedCornerShape(8.dp))) {

				Column(
					modifier = Modifier
						.fillMaxSize()
						.background(Color.White)
						.padding(
							start = 24.dp,
							top = 31.dp,
							end = 25.dp,
							bottom = 30.dp
						),
					verticalArrangement = Arrangement.Center,
					horizontalAlignment = Alignment.CenterHorizontally
				) {

					// The badge labels are the strings "1", "2" and "i". Only the last card passes
					// isInfo, which draws its ring in the grey text colour.
					IconWithTexts(
						number = "1",
						title = "Select Bratevo eSIM for mobile data",
						texts = listOf(
							buildAnnotatedString {
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("Device Settings -> Connections -> SIM Manager")
								}
							}
						)
					)

					Spacer(modifier = Modifier.height(24.dp))

					IconWithTexts(
						number = "2",
						title = "Turn ON “data roaming” for your device (or Bratevo eSIM)",
						texts = listOf(
							buildAnnotatedString {
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("Settings -> Connections -> Mobile networks")
								}
							}
						)
					)

					Spacer(modifier = Modifier.height(24.dp))

					// Two bullet strings with embedded line breaks. The trailing newline in the
					// first one leaves an empty line before the second bullet.
					IconWithTexts(
						number = "i",
						title = "Please remember:",
						texts = listOf(
							buildAnnotatedString {
								withStyle(
									style = SpanStyle(
										fontWeight = FontWeight.Bold,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("When you’re traveling")
								}
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append(", select\n")
								}
								withStyle(
									style = SpanStyle(
										fontWeight = FontWeight.Bold,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append(" Bratevo eSIM")
								}
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append(" for mobile data\n")
								}

							},
							buildAnnotatedString {
								withStyle(
									style = SpanStyle(
										fontWeight = FontWeight.Bold,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("When you’re back home")
								}
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append(", select your \n")
								}
								withStyle(
									style = SpanStyle(
										fontWeight = FontWeight.Bold,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("local operator SIM ")
								}
								withStyle(
									style = SpanStyle(
										color = nonBoldTextColor,
										fontSize = 12.sp,
										fontFamily = FontFamily(Font(R.font.manrope_regular))
									)
								) {
									append("for mobile data")
								}
							}
						),
						isInfo = true
					)

				}
			}

			Spacer(modifier = Modifier.weight(1f))

			val clickHereLinkText = buildAnnotatedString {

				// As with the settings link, the click handler matches on the tag only; the empty
				// annotation value is not read.
				pushStringAnnotation(
					tag = "Click here",
					annotation = ""
				)
				withStyle(
					style = SpanStyle(
						fontSize = 14.sp,
						color = boldTextColor,
						fontWeight = FontWeight.W700,
						fontFamily = FontFamily(Font(R.font.manrope_bold)),
						textDecoration = TextDecoration.Underline
					)
				){
					append("Click here")
				}
				// Ends the clickable range, so tapping the grey " to see detailed eSIM Guides"
				// part does nothing.
				pop()

				withStyle(
					style = SpanStyle(
						fontSize = 14.sp,
						color = textFieldHintColor,
						fontWeight = FontWeight.Bold,
						fontFamily = FontFamily(Font(R.font.manrope_regular)),
					)
				) {
					append(" to see detailed eSIM Guides")
				}
			}

			ClickableText(text = clickHereLinkText,
				style = TextStyle(fontSize = 14.sp, lineHeight = 21.sp),
				onClick = { offset ->
					clickHereLinkText.getStringAnnotations(tag = "Click here", start = offset, end = offset)
						.firstOrNull()?.let {
							// Pushes the guides screen on top of this one, so going back from the
							// guides returns here.
							navController.navigate("eSimGuidesScreen")
						}
				})

			Spacer(modifier = Modifier.height(32.dp))

			BratevoButton(text = "Configuration complete; take me Home", onClick = {
				coroutineScope.launch {
					// Navigates without popUpTo, so this screen and the onboarding screens before
					// it stay on the back stack beneath home.
					navController.navigate("homeScreen")
				}
			})

			Spacer(modifier = Modifier.height(16.dp))

		}

	}

	// Overrides system back: instead of popping to the previous onboarding step, the user is sent
	// forward to "homeScreen", the same as the completion button.
	BackHandler {
		coroutineScope.launch {
			navController.navigate("homeScreen")
		}
	}
}

/**
 * Draws one step card: a 24dp ring badge holding the label on the left, then a bold title and one
 * bullet row per annotated string.
 */
@Composable
private fun IconWithTexts(
	number: String,
	title: String,
	texts: List<AnnotatedString>,
	isInfo: Boolean = false
) {
	// The Row centres its children vertically, but the badge box overrides this with Alignment.Top
	// so it lines up with the title's first line when the text wraps.
	Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
		Box(modifier = Modifier
			.size(24.dp)
			.align(Alignment.Top)) {

			// The radius subtracts the stroke width so the ring stays inside the box. For 24dp the
			// radius is 12 − 1.5 = 10.5dp, and the stroke, centred on it, spans 9.75dp to 11.25dp.
			Canvas(modifier = Modifier.fillMaxSize(), onDraw = {
				drawCircle(
					color = if (isInfo) nonBoldTextColor else bratevoPrimaryColor,
					radius = (size.minDimension  / 2) - 1.5.dp.toPx(),
					center = Offset(x = size.width / 2, y = size.height / 2),
					style = Stroke(width = 1.5.dp.toPx())
				)})

			// The label always uses the primary colour, even when isInfo greys the ring. The 1dp
			// bottom padding nudges the glyph upward within the circle.
			Text(
				text = number,
				modifier = Modifier
					.align(Alignment.Center)
					.padding(bottom = 1.dp),
				textAlign = TextAlign.Center,
				style = TextStyle(
					color = bratevoPrimaryColor,
					fontSize = 12.sp,
					fontFamily = FontFamily(Font(R.font.manrope_bold))
				)
			)
		}

		Spacer(modifier = Modifier.width(13.dp))

		Column() {
			Text(
				text = title,
				style = TextStyle(
					color = boldTextColor,
					fontSize = 16.sp,
					fontWeight = FontWeight.W700,
					fontFamily = FontFamily(Font(R.font.manrope_bold)),
					lineHeight = 24.sp
				),
			)

			Spacer(modifier = Modifier.height(4.dp))

			// One bullet row per entry; an empty list leaves just the title and the 4dp spacer.
			texts.forEach { annotatedString ->
				Row(verticalAlignment = Alignment.Top) {
					Text(
						text = "•"
					)

					Spacer(modifier = Modifier.width(10.dp))

					Column() {
						// This style is the base under the string's SpanStyles. Spans that set
						// only a colour still inherit W700 weight here, and spans that set only
						// bold weight inherit boldTextColor.
						Text(
							text = annotatedString,
							style = TextStyle(
								color = boldTextColor,
								fontSize = 12.sp,
								fontWeight = FontWeight.W700,
								fontFamily = FontFamily(Font(R.font.manrope_regular)),
								lineHeight = 18.sp
							),
						)
					}
				}
			}
		}
	}
}
