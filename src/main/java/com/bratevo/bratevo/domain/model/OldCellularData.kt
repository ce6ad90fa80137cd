/*
 * Two data-size unit labels kept as compile-time string constants.
 */
package com.bratevo.bratevo.domain.model

object OldCellularData {
    const val TB = "TB"
    const val GB = "GB"
}
