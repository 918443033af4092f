/*
 * Forwards each list to the downstream collector unless it is empty, in which case the list is
 * dropped.
 */
package jp.co.zenmetro.thealthcare.ui

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector<T>(
    private val downstream: FlowCollector<List<T>>,
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
