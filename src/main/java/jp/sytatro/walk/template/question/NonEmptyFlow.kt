package jp.sytatro.walk.template.question

import dto.QuestionSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops empty lists so that downstream stages can rely on at least one element.
 */
class NonEmptyFlow(
    private val flow: Flow<List<QuestionSearch>>
) : Flow<List<QuestionSearch>> {
    override suspend fun collect(collector: FlowCollector<List<QuestionSearch>>) {
        flow.collect(NonEmptyCollector(collector))
    }

}
