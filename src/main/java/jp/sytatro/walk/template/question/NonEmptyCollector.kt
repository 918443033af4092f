package jp.sytatro.walk.template.question

import dto.QuestionSearch
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(
    private val collector: FlowCollector<List<QuestionSearch>>
) : FlowCollector<List<QuestionSearch>> {
    override suspend fun emit(value: List<QuestionSearch>) {
        // Empty lists are skipped without being emitted.
        if (value.isNotEmpty())
            collector.emit(value)
    }
}
