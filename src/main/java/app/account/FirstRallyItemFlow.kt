/*
 * Turns each list of check-point notification rows from the upstream flow into one Achievement,
 * reading only the first row. Each collect call wraps the downstream collector in a new private
 * collector that does the mapping.
 */
package app.account

import app.schema.CheckPointNotificationSchema
import dto.Achievement
import dto.CheckPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstRallyItemFlow(
    private val input: Flow<List<CheckPointNotificationSchema>>,
    private val checkPoint: CheckPoint,
) : Flow<Achievement> {

    override suspend fun collect(collector: FlowCollector<Achievement>) {
        input.collect(FirstRallyItemCollector(collector,checkPoint))
    }

    private class FirstRallyItemCollector(
        private val collector: FlowCollector<Achievement>,
        private val checkPoint: CheckPoint,
    ) : FlowCollector<List<CheckPointNotificationSchema>> {

        override suspend fun emit(value: List<CheckPointNotificationSchema>) {
            // When the list is empty, the fallback built from checkPoint.rallyId, checkPoint.step
            // and false is emitted, so every upstream emission still produces exactly one value.
            collector.emit(
                value.firstOrNull()?.toCheckPointNotification() ?: Achievement(
                    checkPoint.rallyId, checkPoint.step, false
                )
            )
        }
    }
}
