/*
 * Feeds six banner statuses into previews, so a preview that uses this provider renders once per
 * status.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class StatusPreviewProvider : PreviewParameterProvider<BratevoBannerNotification.Status> {
	/**
	 * Previews appear in this order, and a status missing from this list is not previewed.
	 */
	override val values: Sequence<BratevoBannerNotification.Status> =
		sequenceOf(
			BratevoBannerNotification.Status.Primary,
			BratevoBannerNotification.Status.Gray,
			BratevoBannerNotification.Status.White,
			BratevoBannerNotification.Status.Success,
			BratevoBannerNotification.Status.Warning,
			BratevoBannerNotification.Status.Error,
		)
}
