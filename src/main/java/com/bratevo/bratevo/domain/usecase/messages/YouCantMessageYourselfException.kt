/*
 * Raised by ResolveFriendByNumberUseCase for the user's own SIP username; being an
 * IllegalStateException, broader catches also see it.
 */
package com.bratevo.bratevo.domain.usecase.messages

class YouCantMessageYourselfException : IllegalStateException("You cant message yourself")
