package com.bratevo.bratevo.presentation.common

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.linphone.core.LogLevel
import org.linphone.core.LoggingService
import org.linphone.core.LoggingServiceListenerStub

class CrashlyticsLoggingServiceListener internal constructor() : LoggingServiceListenerStub() {
    override fun onLogMessageWritten(
        logService: LoggingService,
        domain: String,
        level: LogLevel,
        message: String
    ) {
        FirebaseCrashlytics.getInstance().log("[$domain] [${level.name}] $message")
    }
}
