/*
 * Holds a private composable lambda with no receiver that calls FeatureInfoTextView.
 * painterResource and stringResource are composable, so the icon and text come from app resources
 * and the lambda can only run inside a composition.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R

private val featureInfoTextViewPreview1: @Composable () -> Unit = {
    FeatureInfoTextView(
        modifier = Modifier ,
        painter = painterResource(R.drawable.calendar),
        text = stringResource(R.string.ui2_country_details_plan_card_feature_1)
    )
}
