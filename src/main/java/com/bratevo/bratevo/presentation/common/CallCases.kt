/*
 * Names call outcomes by integer code: DEFAULT is -1, DECLINE is 0, the rest are SIP-style
 * response numbers.
 */
package com.bratevo.bratevo.presentation.common

enum class CallCases (val case: Int){
    DEFAULT(-1),
    DECLINE(0),
    PAYMENT_REQUIRED(402),
    ALREADY_IN_CALL(406),
    NO_FUNDS (412),
    NO_ANSWER (480),
    BUSY (486),
    FAILED_401(401),
    FAILED_408(408),
    FAILED_488(488),
    FAILED_503(503),
    FAILED_603(603),
}
