/*
 * Holds two composable lambdas as fixed singletons: an empty one, and one that renders
 * CountrySelectionCore with three sample countries. The sample starts with "us" selected and an
 * empty text field value. Both are kept in remember so they survive recomposition. No-op click
 * handlers and a false flag are passed alongside them.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.bratevo.bratevo.presentation.common_views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

internal object `ComposableSingletons$CountrySelectionListBottomSheetKt` {

    internal val `lambda$902522441`: @Composable () -> Unit = {}

    internal val `lambda$-943157303`: @Composable () -> Unit = {
        val listPreviewState =
            remember {
                // The selected code matches an alpha2code in the sample list below.
                mutableStateOf("us")
            }
        val textPreviewState =
            remember {
                mutableStateOf(
                    value = TextFieldValue(""),
                )
            }
        val preview =
            listOf<CountrySelectionItem>(
                CountrySelectionItem(
                    "United States",
                    "us",
                ),
                CountrySelectionItem(
                    "United Kingdom",
                    "gb",
                ),
                CountrySelectionItem(
                    "Türkiye",
                    "tr",
                ),
            )
        val onItemClickDummy1 = {}
        val onItemClickDummy = {}
        CountrySelectionCore(
            remember { onItemClickDummy },
            remember { onItemClickDummy1 },
            false,
            textPreviewState,
            preview,
            listPreviewState,
        )
    }
}
