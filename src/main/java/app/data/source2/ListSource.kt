package app.data.source2

import kotlinx.coroutines.flow.Flow

interface ListSource<T> {

    fun observe(items: List<T>): Flow<List<T>>

    suspend fun load()

    /**
     * load() always runs before delete(), even when items is empty.
     */
    suspend fun processList(items: List<T>) {
        load()
        delete(items)
    }

    suspend fun delete(items: List<T>)
}
