/*
 * Wipes every table of the injected database from a suspend call, running the blocking clear on
 * the IO dispatcher so a caller on the main thread is not blocked.
 */
package com.bratevo.bratevo.domain.usecase.clear_db_usecase

import com.bratevo.bratevo.data.database.BratevoDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearDatabaseUseCase @Inject constructor(
    private val bratevoDatabase: BratevoDatabase
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            bratevoDatabase.clearAllTables()
        }
    }
}
