/*
 * Wraps a list flow so that collecting it passes only non-empty lists downstream.
 */
package jp.co.zenmetro.thealthcare.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(
    private val source: Flow<List<T>>,
) : Flow<List<T>> {

    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(NonEmptyCollector(collector))
    }
}
