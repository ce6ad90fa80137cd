/*
 * Defines an internal enum with three values: None, Options and Qr.
 */
package com.bratevo.bratevo.ui.component.share

internal enum class ShareSheet { None, Options, Qr }
