/*
 * Names two add-funds origins; Default and DestinationFlex are the only values.
 */
package com.bratevo.bratevo.domain.model

enum class AddFundsSource {
    Default,
    DestinationFlex
}
