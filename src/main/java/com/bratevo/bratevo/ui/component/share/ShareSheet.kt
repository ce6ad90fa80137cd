package com.bratevo.bratevo.ui.component.share

/**
 * Which share sheet is open; None shows no sheet.
 */
private enum class ShareSheet { None, Options, Qr }
