// Stand-in for the Linphone SDK (org.linphone.core): opt-in marker for SDK-internal members (in core.tools).
package org.linphone.core.tools

@RequiresOptIn(message = "Internal Linphone SDK API", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class InternalAPI
