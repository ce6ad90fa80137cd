/*
 * Defines the app's Compose color palette as top-level Color constants: some standalone literals,
 * five scales (Nile, Danube, Error, Warning, Success) indexed by step, and many component roles
 * that alias those scales or each other. Most role values are chains of references, so one scale
 * entry can feed many components. Changing colorDanube400, for example, recolors default text
 * field strokes, passive buttons and pressed SSO strokes together. Each alias reads only values
 * declared above it, so declaration order matters when the properties are initialized.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Same literal as colorNile400, but a separate value, so changing one does not change the other.
 */
val bratevoPrimaryColor = Color(0xFF6168F1)
val bratevoSecondaryColor = Color(0xFF14142B)
val Purple80 = Color(0xFFD0BCFF)
val Pink80 = Color(0xFFEFB8C8)
val backgroundColor = Color(0xFFF7F7F7)
val textFieldUnfocusedBorderColor = Color(0xFFE2E2E5)
val textFieldHintColor = Color(0xFF76777C)
val dividerColor = Color(0xFFAAABB0)
val continueWithButtonBorderColor = Color(0xFFAAABB0)
val boldTextColor = Color(0xFF303033)
val nonBoldTextColor = Color(0xFF5D5E63)

/**
 * Checked and success text share one literal, as do unchecked text and nonBoldTextColor; these are
 * copies, not aliases.
 */
val uncheckedTextColor = Color(0xFF5D5E63)
val checkedTextColor = Color(0xFF14B455)
val numericTextFieldTextColor = Color(0xFF76777C)
val disabledResendCodeTextColor = Color(0xFFC5C6CA)
val miniInfoPopupBackgroundColor = Color(0xFFAAABB0)
val successTextColor = Color(0xFF14B455)
val redTextColor = Color(0xFFFF3B30)
val warningBackgroundColor = Color(0xFFFAEAE6)
val warningGrayBackgroundColor = Color(0xFFE2E2E5)
val countryListDividerColor = Color(0xFFE2E2E5)


val landingScreenTextColor = Color(0xFF5F5F5F)
val landingScreenBalanceBackgroundColor = Color(0xFF14142B)
val warningInfoBackgroundColor = Color(0xFFFFE2D6)
val profileWarningBackgroundColor = Color(0xFFE8E8E8)
val profileInfoPopupBackgroundColor = Color(0xFFF0F0F1)
val filledTextFieldUnfocusedBorderColor = Color(0xFF76777C)


/**
 * Nile and Danube run from step 25 to 900, and Error, Warning and Success run from 25 to 500; the
 * role aliases below pick from these by step.
 */
val colorNile25 = Color(0xFFEFF0FE)
val colorNile50 = Color(0xFFE2E3FC)
val colorNile100 = Color(0xFFC5C8FA)
val colorNile200 = Color(0xFFA8ACF7)
val colorNile300 = Color(0xFF8C91F5)
val colorNile400 = Color(0xFF6168F1)
val colorNile500 = Color(0xFF575DD8)
val colorNile600 = Color(0xFF454AAC)
val colorNile700 = Color(0xFF343882)
val colorNile800 = Color(0xFF24275A)
val colorNile900 = Color(0xFF151735)

val colorDanube25 = Color(0xFFFCFCFD)
val colorDanube50 = Color(0xFFF8FAFC)
val colorDanube100 = Color(0xFFEEF2F6)
val colorDanube200 = Color(0xFFE3E8EF)
val colorDanube300 = Color(0xFFCDD5DF)
val colorDanube400 = Color(0xFF9AA4B2)
val colorDanube500 = Color(0xFF697586)
val colorDanube600 = Color(0xFF4B5565)
val colorDanube700 = Color(0xFF364152)
val colorDanube800 = Color(0xFF202939)
val colorDanube900 = Color(0xFF121926)

val colorError25 = Color(0xFFFFFBFA)
val colorError50 = Color(0xFFFEF3F2)
val colorError100 = Color(0xFFFEE4E2)
val colorError200 = Color(0xFFFECDCA)
val colorError300 = Color(0xFFFCA19B)
val colorError400 = Color(0xFFF97066)
val colorError500 = Color(0xFFF04437)

val colorWarning25 = Color(0xFFFFFCF5)
val colorWarning50 = Color(0xFFFFFAEB)
val colorWarning100 = Color(0xFFFEF0C7)
val colorWarning200 = Color(0xFFFEDF89)
val colorWarning300 = Color(0xFFFEC84B)
val colorWarning400 = Color(0xFFFDB022)
val colorWarning500 = Color(0xFFF79009)

val colorSuccess25 = Color(0xFFF6FEF9)
val colorSuccess50 = Color(0xFFECFDF3)
val colorSuccess100 = Color(0xFFD1FADF)
val colorSuccess200 = Color(0xFFA6F4C5)
val colorSuccess300 = Color(0xFF6BE9A6)
val colorSuccess400 = Color(0xFF31D583)
val colorSuccess500 = Color(0xFF12B669)

/**
 * Base roles: most text field, list and card colors below resolve back to one of these four
 * through alias chains.
 */
val textPrimary = colorDanube700
val textSecondary = colorDanube500
val textTertiary = colorDanube400
val layoutBackground = colorDanube25

// Text Fields Guidelines
val textFieldStrokeColorDefault = textTertiary
val textFieldStrokeColorFilled = colorDanube600
val textFieldStrokeColorDisabled = colorDanube200
val textFieldStrokeColorFocused = textPrimary
/**
 * The error stroke aliases the default stroke, so it resolves to colorDanube400, the same as an
 * idle field; only the error background and support-text colors differ.
 */
val textFieldStrokeColorError = textFieldStrokeColorDefault

val textFieldBackgroundColorDefault = Color.White
val textFieldBackgroundColorFocused = layoutBackground
val textFieldBackgroundColorError = colorError100

val textFieldTextColorPlaceholderActive = textSecondary
/**
 * Disabled placeholder, label and data text all follow this chain to textFieldStrokeColorError,
 * which ends at colorDanube400.
 */
val textFieldTextColorPlaceholderDisabled = textFieldStrokeColorError
val textFieldTextColorLabelActive = textFieldTextColorPlaceholderActive
val textFieldTextColorLabelDisabled = textFieldTextColorPlaceholderDisabled
/**
 * The chain runs textFieldStrokeColorFocused to textPrimary to colorDanube700; support text, the
 * delete icon and search text below inherit this value.
 */
val textFieldTextColorDataActive = textFieldStrokeColorFocused
val textFieldTextColorDataDisabled = textFieldTextColorLabelDisabled
val textFieldTextColorSupportDefault = textFieldTextColorDataActive
val textFieldTextColorSupportError = colorError400
val textFieldIconColorDelete = textFieldTextColorSupportDefault
val textFieldIconColorError = textFieldTextColorSupportError


// Search Field
val textFieldSearchTextColorIdle = textFieldTextColorLabelActive
val textFieldSearchTextColorFocus = textFieldIconColorDelete
val textFieldSearchTextColorFilled = textFieldSearchTextColorFocus
/**
 * Follows the disabled-text chain back to textTertiary, so the idle search stroke is
 * colorDanube400; focus and filled strokes use colorDanube200 via textFieldStrokeColorDisabled.
 */
val textFieldSearchStrokeIdle = textFieldTextColorDataDisabled
val textFieldSearchStrokeFocus = textFieldStrokeColorDisabled
val textFieldSearchStrokeFilled = textFieldSearchStrokeFocus
// Text Fields Guidelines End

// Fund Field
val textFieldSearchBackgroundColor = colorDanube100
/**
 * Resolves through active label and placeholder colors to textSecondary, which is colorDanube500.
 */
val textFieldSearchIconColor = textFieldSearchTextColorIdle
val textFieldSearchDeleteColor = textFieldSearchTextColorFilled

val fundFieldBackgroundColor = Color.White
/**
 * The chain runs through search delete, filled and focus text, the delete icon, default support
 * text, active data text and the focused stroke to textPrimary, giving colorDanube700.
 */
val fundFieldTextColor = textFieldSearchDeleteColor

/**
 * The idle stroke is colorDanube100 via the search background; the active stroke moves to
 * colorDanube300 and the active bottom stroke to colorDanube400.
 */
val fundFieldStrokeColorIdle = textFieldSearchBackgroundColor
val fundFieldStrokeBottomColorIdle = colorDanube300

val fundFieldStrokeColorActive = fundFieldStrokeBottomColorIdle
val fundFieldStrokeBottomColorActive = textFieldSearchStrokeIdle
// Fund Field End


// Buttons Guidelines
val buttonBackgroundColorPrimary = colorNile400
/**
 * Passive primary buttons take the active fund field bottom stroke, which resolves to
 * colorDanube400.
 */
val buttonBackgroundColorPrimaryPassive = fundFieldStrokeBottomColorActive
val buttonBackgroundColorPrimaryPressed = colorNile600

// Secondary
val buttonBackgroundColorSecondary = Color.White
val buttonBackgroundColorSecondaryPressed = colorNile100

// Destructive
val buttonBackgroundColorDestructive = colorError50
val buttonBackgroundColorDestructivePassive = colorError25
/**
 * The pressed destructive background reuses the text field error background, colorError100.
 */
val buttonBackgroundColorDestructivePressed = textFieldBackgroundColorError

// Buttons Stroke
val buttonStrokeColorSecondary = buttonBackgroundColorPrimary
/**
 * Secondary strokes mirror the three primary backgrounds: colorNile400, colorDanube400 and
 * colorNile600.
 */
val buttonStrokeColorSecondaryPassive = buttonBackgroundColorPrimaryPassive
val buttonStrokeColorSecondaryPressed = buttonBackgroundColorPrimaryPressed

/**
 * Resolves through the error icon and error support text colors to colorError400.
 */
val buttonStrokeColorDestructive = textFieldIconColorError
val buttonStrokeColorDestructivePassive = colorError300
val buttonStrokeColorDestructivePressed = colorError500

// Buttons Text
val buttonTextColorPrimary = Color.White
/**
 * Follows the filled and focus search strokes to textFieldStrokeColorDisabled, giving
 * colorDanube200.
 */
val buttonTextColorPrimaryPassive = textFieldSearchStrokeFilled
val buttonTextColorSecondary = buttonStrokeColorSecondary
val buttonTextColorSecondaryPassive = buttonStrokeColorSecondaryPassive
val buttonTextColorSecondaryPressed = buttonStrokeColorSecondaryPressed
/**
 * Tertiary text copies secondary text, which copies secondary strokes, so each tertiary text state
 * matches a primary button background.
 */
val buttonTextColorTertiary = buttonTextColorSecondary
val buttonTextColorTertiaryPassive = buttonTextColorSecondaryPassive
val buttonTextColorTertiaryPressed = buttonTextColorSecondaryPressed
val buttonTextColorDestructive = buttonStrokeColorDestructive
val buttonTextColorDestructivePassive = buttonStrokeColorDestructivePassive
val buttonTextColorDestructivePressed = buttonStrokeColorDestructivePressed
// Buttons Guidelines End

// SSO Button
val buttonSSOBackgroundColor = Color.White
/**
 * The pressed SSO background is colorDanube200. The stroke is colorDanube300 via the active fund
 * stroke, the pressed stroke is colorDanube400 via the passive button chain, and the text is
 * colorDanube700.
 */
val buttonSSOBackgroundColorPressed = buttonTextColorPrimaryPassive
val buttonSSOStrokeColor = fundFieldStrokeColorActive
val buttonSSOStrokeColorPressed = buttonTextColorTertiaryPassive
val buttonSSOTextColor = fundFieldTextColor
// SSO Button End

// List Screen
val listStrokeColor = buttonSSOBackgroundColorPressed
val listTextPrimaryColor = buttonSSOTextColor
val listTextSecondaryColor = textFieldSearchIconColor
// List Screen End

// Chips Tabs
val chipTabTextColorActive = Color.White
val chipTabTextColorIdle = listTextSecondaryColor
val chipTabBackgroundColor = fundFieldStrokeColorIdle
val chipTabStrokeColor = listStrokeColor
/**
 * Traces through tertiary and secondary button text to colorNile400; the header heading color and
 * the active fund chip colors inherit it.
 */
val chipTabChipBackgroundColor = buttonTextColorTertiary
val headerTextHeadingColor = chipTabChipBackgroundColor
val headerIconColor = listTextPrimaryColor
// Chips Tabs End

// Cards Screen
val cardsPurchaseSummaryTextColorProduct = headerIconColor
val cardsPurchaseSummaryTextColorDescription = chipTabTextColorIdle
val cardsPurchaseSummaryTextColorPrice = cardsPurchaseSummaryTextColorProduct
/**
 * Passive card text follows the pressed SSO stroke to colorDanube400, and the card stroke resolves
 * to colorDanube200 through the chip and list strokes.
 */
val cardsPurchaseSummaryTextColorPassive = buttonSSOStrokeColorPressed
val cardsPurchaseSummaryStrokeColor = chipTabStrokeColor
val cardsPurchaseSummaryBackgroundColor = Color.White
// Cards Screen End

// Fund Field Additional Colors
val fundChipBackgroundColorActive = headerTextHeadingColor
val fundChipStrokeColorActive = fundChipBackgroundColorActive
val fundChipTextColorActive = Color.White
val fundChipBackgroundColorIdle = Color.White
val fundChipStrokeColorIdle = cardsPurchaseSummaryStrokeColor
/**
 * Idle chip text takes the filled text field stroke, colorDanube600, while the idle chip stroke is
 * colorDanube200.
 */
val fundChipTextColorIdle = textFieldStrokeColorFilled
// Fund Field Additional Colors End

// Bottom Button Container
val fixedButtonContainerBackgroundColor = colorDanube50
/**
 * Resolves through the idle fund chip stroke to colorDanube200, the same value as list and card
 * strokes.
 */
val fixedButtonContainerStrokeColor = fundChipStrokeColorIdle
// Bottom Button Container End

val fundfieldTextColor = Color(0xFF364152)
