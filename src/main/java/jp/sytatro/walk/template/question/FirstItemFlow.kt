package jp.sytatro.walk.template.question

import dto.QuestionSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the first item of each list. The upstream must never send an empty list.
 */
class FirstItemFlow(
    private val upstream: Flow<List<QuestionSearch>>
) : Flow<QuestionSearch> {
    override suspend fun collect(collector: FlowCollector<QuestionSearch>) {
        upstream.collect(FirstItemCollector(collector))
    }

}
