package com.bratevo.bratevo.presentation.common

enum class PermissionState {
    NOT_REQUESTED, //This is the initial state. No permission request has been made yet.
    /**
     * The check methods never produce SKIPPED; only the update methods can set it.
     */
    SKIPPED, //When user skipped permission
    DENIED_BEFORE, //User has denied the permission at least once
    GRANTED, //User has explicitly granted the permission.
}
