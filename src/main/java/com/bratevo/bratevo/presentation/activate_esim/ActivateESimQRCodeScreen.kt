/*
 * Fetches an eSIM activation code through LandingViewModel, shows it as a QR code with setup guide
 * links, and lets the user save the QR image to the device's Pictures folder. The stateful screen
 * collects assignESimState, asks the view model for an eSIM once the state is idle, and turns the
 * activation code into a bitmap held in remembered state. It then hands plain flags and callbacks
 * to a stateless core layout. Saving uses MediaStore on API 29 and above; below that it first asks
 * for the storage write permission. Back, close, done and the system back gesture each launch a
 * coroutine that resets the view model's eSIM state and navigates.
 */
package com.bratevo.bratevo.presentation.activate_esim

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.QrCodeImage
import com.bratevo.bratevo.presentation.common_views.rememberQrBitmap
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.launch

/**
 * Log tag used by the exception log in saveMediaToStorage.
 */
private const val TAG = "ActivateESimQRCodeScreen"
/**
 * Connects LandingViewModel state to the core layout; everything it shows comes from
 * assignESimState plus the locally held QR bitmap.
 */
@Composable
fun ActivateESimQRCodeScreen(
    navController: NavController,
    landingViewModel: LandingViewModel
) {
    // The navigation callbacks launch into this scope, so their work is cancelled if the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Holds the latest generated bitmap across recompositions, so the permission callback and the
    // save click both read the same image; it stays null until an activation code exists.
    val qrBitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates made while the screen is in the background show up on return.
    val assignESimState = landingViewModel.assignESimState.collectAsStateWithLifecycle().value
    // An empty string stands for "no code yet" and keeps the bitmap generation below from running.
    val activationCode = assignESimState.assignESimResponse?.activationCode ?: ""


    // The request fires only from the idle state: no response, not loading and no error. Because
    // of this, a recorded error stops the screen from retrying by itself. Once loading becomes
    // true, this block leaves composition. If the state later returns to idle, the LaunchedEffect
    // enters composition again and calls assignESim again.
    if (assignESimState.assignESimResponse == null &&
        assignESimState.isLoading == false &&
        assignESimState.error.isEmpty()) {
        // The Unit key makes the effect run once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            landingViewModel.assignESim()
        }
    }

    // Used only on the pre-API-29 path. The save runs inside the result callback and only when the
    // permission is granted and a bitmap exists; a denial does nothing and shows no message.
    val saveMediaPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            qrBitmapState.value?.let { bitmap ->
                if (isGranted) {
                    // Reads qrBitmapState when the result arrives, so it saves whatever bitmap is
                    // current at that moment rather than at click time.
                    saveMediaToStorage(context, bitmap)
                }
            }
        }


    // The size matches the 150.dp box and image in the core layout, so the spinner and the QR take
    // the same space.
    if (activationCode.isNotEmpty()) {
        qrBitmapState.value = rememberQrBitmap(content = activationCode, size = 150.dp)
    }

    // The core layout only receives flags and lambdas, which keeps it previewable without a view
    // model, as Preview below does.
    ActivateESimQRCodeCoreScreen(
        onBackClick = {
            coroutineScope.launch {
                // Toolbar back; this uses a different reset helper from the system back handler at
                // the bottom.
                resetESimStateAndPopBack(
                    landingViewModel = landingViewModel,
                    navController = navController
                )
            }
        },
        onCloseClick = {
            coroutineScope.launch {
                // The close button leaves the flow for the landing screen instead of popping a
                // single entry.
                resetESimStateAndNavigateToLanding(
                    landingViewModel = landingViewModel,
                    navController = navController
                )
            }
        },
        onSaveToGalleryClick = {
            landingViewModel.sendActivationStartedEvent(type = BratevoEventParameters.ActivationStartedTypes.QR)
            if (Build.VERSION.SDK_INT < 29) {
                // The activation-started event has already been sent at this point, whatever
                // happens with the permission or the save. API levels below 29 need
                // WRITE_EXTERNAL_STORAGE for the public Pictures directory, so the actual save is
                // deferred to the launcher callback.
                saveMediaPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                // On API 29 and above, an app can insert its own image through MediaStore without
                // a storage permission, so the save runs directly. A null bitmap (code not yet
                // loaded) makes the click do nothing.
                qrBitmapState.value?.let {
                    saveMediaToStorage(context = context, bitmap = it)
                }
            }
        },
        onFirstGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("1"))
        },
        onSecondGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("2"))
        },
        onThirdGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("3"))
        },
        onDoneClick = {
            coroutineScope.launch {
                // Done goes to the installed screen, and the eSIM state is reset along the way, as
                // with the other exits.
                resetESimStateAndNavigateToESimInstalled(
                    landingViewModel = landingViewModel,
                    navController = navController
                )
            }
        },
        isLoading = assignESimState.isLoading,
        isError = assignESimState.error.isNotEmpty(),
        qrBitmap = qrBitmapState.value
    )

    // Intercepts the system back gesture so the eSIM state is reset before leaving, instead of the
    // default pop leaving stale state in the shared view model.
    BackHandler {
        coroutineScope.launch {
            resetESimStateAndPopBackFromCallback(
                landingViewModel = landingViewModel,
                navController = navController
            )
        }
    }

}

/**
 * Stateless layout: a top area showing the spinner, the QR or an error, then instructions, a save
 * link, three guide rows, and a Done button.
 */
@Composable
private fun ActivateESimQRCodeCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSaveToGalleryClick: () -> Unit,
    onFirstGuideClick: () -> Unit,
    onSecondGuideClick: () -> Unit,
    onThirdGuideClick: () -> Unit,
    onDoneClick: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    qrBitmap: Bitmap?
) {
    // The toolbar wires back and close to the two separate exit callbacks passed in.
    Scaffold(
        containerColor = Design.Colors.Naturals.White.color,
        topBar = {
            BratevoToolbar(
                BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.qr_code_activation_title)),
                Design.Colors.Naturals.White,
                BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
                BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick)
            )
        }
    ) { contentPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The inner column carries the horizontal padding for all the instructional content,
            // but not the Done button area.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp),
            ) {
                Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
                // Branch order sets priority: loading wins, then a present bitmap, then the error.
                // With all three false, as on the first frame before the request starts, nothing
                // is drawn here and only the spacers remain.
                when {
                    isLoading -> {
                        // The box has the same size as the QR image, so the layout below does not
                        // shift when loading finishes.
                        Box(
                            modifier = Modifier
                                .size(150.dp)
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = Design.Colors.Text.Link.Link_2.color,
                                strokeWidth = Design.Spacing.XS.dp
                            )
                        }
                    }
                    qrBitmap != null -> {
                        QrCodeImage(qrBitmap = qrBitmap, size = 150.dp)
                    }
                    // The error text shows only when no bitmap exists, so an error after a code
                    // was already shown still displays the old QR.
                    isError -> {
                        Text(
                            text = stringResource(R.string.all_error_dialog_box_title),
                            style = Design.StyleBuilder()
                                .size16()
                                .weightBold()
                                .setColor(Design.Colors.Text.Passive)
                                .build()
                        )
                    }

                }
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                Text(
                    text = stringResource(R.string.qr_code_activation_instruction),
                    style = Design.StyleBuilder()
                        .size16()
                        .weightBold()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )

                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // The save link is always clickable, even while loading; the callbacks themselves
                // skip the save when no bitmap exists.
                Text(
                    text = stringResource(R.string.qr_code_activation_save),
                    modifier = Modifier.clickable {
                        onSaveToGalleryClick()
                    },
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .decorationUnderline()
                        .build(),
                    )
                // A fixed gap separates the save action from the post-installation section.
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    text = stringResource(R.string.qr_code_activation_post_installation),
                    style = Design.StyleBuilder()
                        .size14()
                        .setColor(Design.Colors.Text.Passive)
                        .build()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Because padding comes before clickable in the modifier chain, the click area
                // covers only the padded content, not the vertical padding around it. The same
                // holds for the other two guide rows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Design.Spacing.M.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            onFirstGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.qr_code_activation_step_1),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                // Dividers follow each of the three guide rows, including the last one.
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Design.Spacing.M.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            onSecondGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.qr_code_activation_step_2),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Design.Spacing.M.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            onThirdGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.qr_code_activation_step_3),
                        style = Design.StyleBuilder()
                            .size14()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Text.Primary.color
                    )
                }
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.M.dp
                    )
            ) {
                // The button fills the width of its own padded column and only triggers the done
                // callback.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDoneClick,
                    title = stringResource(R.string.qr_code_activation_done_button),
                )
            }
        }
    }
}

/**
 * Writes the bitmap as a JPEG named bratevo_esim_qr.jpg and then shows a toast. The stream stays
 * null if the resolver is null, if the insert returns no Uri, or if an exception is caught. In
 * those cases compress is skipped, but the toast still appears.
 */
private fun saveMediaToStorage(context: Context, bitmap: Bitmap) {
    var fos: OutputStream? = null
    // On Q and above, the file goes through MediaStore with RELATIVE_PATH set to Pictures; older
    // versions write straight to the public Pictures directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            context.contentResolver?.also { resolver ->

                // Content resolver will process the contentvalues
                val contentValues = ContentValues().apply {

                    // putting file information in content values
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "bratevo_esim_qr.jpg")
                    // The MIME type string is given as "image/jpg", alongside the .jpg display
                    // name.
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // Inserting the contentValues to
                // contentResolver and getting the Uri
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                // Opening an outputstream with the Uri that we got
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } catch (e: Exception) {
            // Failures here are only logged at debug level; the function goes on to the toast.
            Log.d(TAG, "saveMediaToStorage exception : ${e.message}")
        }
    } else {
        // These for devices running on android < Q
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Every save uses the same file name, and the FileOutputStream on the next line truncates
        // any existing file. So on this path a new save replaces the earlier image.
        val image = File(imagesDir, "bratevo_esim_qr.jpg")
        // This constructor sits outside the try, so an exception from it is not caught here and
        // reaches the click or permission callback that called this function.
        fos = FileOutputStream(image)
    }

    // use closes the stream even if compress throws; the inner let skips writing when no stream
    // was opened.
    fos.use {
        it?.let {
            // Quality 100 is the maximum JPEG setting. PNG-style lossless output is not used, so
            // the saved QR is JPEG-compressed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
    // Shown after both paths, independent of whether bytes were written.
    Toast.makeText(context, context.getString(R.string.qr_code_activation_toast_message), Toast.LENGTH_LONG).show()
}

/**
 * The preview uses a 1x1 black bitmap so the qrBitmap branch renders; isLoading and isError are
 * both false for that reason.
 */
@Preview
@Composable
private fun Preview() {
    val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    placeholderBitmap.eraseColor(android.graphics.Color.BLACK)
    ActivateESimQRCodeCoreScreen(
        onBackClick = { },
        onCloseClick = { },
        onSaveToGalleryClick = {},
        onFirstGuideClick = {},
        onSecondGuideClick = {},
        onThirdGuideClick = {},
        onDoneClick = {},
        isLoading = false,
        isError = false,
        qrBitmap = placeholderBitmap
    )
}
