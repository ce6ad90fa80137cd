/*
 * Lists the four states an auto top-up banner can be in.
 */
package com.bratevo.bratevo.ui.component

enum class AutoTopUpBannerState {
    Default,
    On,
    Off,
    Failed
}
