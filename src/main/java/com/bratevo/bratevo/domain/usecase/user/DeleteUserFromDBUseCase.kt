/*
 * Clears the local user table on the injected dispatcher once the returned flow is collected, then
 * emits true.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.database.entities.dao.UserDao
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteUserFromDBUseCase @Inject constructor(
    private val userDao: UserDao,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<Boolean> = flow {
        userDao.clearUserTable()
        emit(true)
    }.flowOn(dispatcher)
}
