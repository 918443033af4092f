package jp.sytatro.walk.template.question

import dto.QuestionSearch
import kotlinx.coroutines.flow.FlowCollector

class FirstItemCollector(
    private val collector: FlowCollector<QuestionSearch>
) : FlowCollector<List<QuestionSearch>> {
    override suspend fun emit(value: List<QuestionSearch>) {
        // Throws NoSuchElementException on an empty list.
        collector.emit(value.first())
    }
}
