/*
 * Five fixed states a SIP registration can report, None included.
 */
package com.bratevo.bratevo.domain.model

enum class SipRegistrationState {
    Ok,
    Progress,
    Failed,
    Cleared,
    None
}
