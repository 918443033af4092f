package app.data.source

import app.model.CheckInBannerEvent
import dto.CheckInSpots
import dto.NotificationEntrySpot
import dto.GeofenceSpots
import dto.RewardSpot
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import kotlinx.coroutines.flow.Flow

/**
 * Check-in spots: nearby spots, check-ins, banner events and the spots already notified, with the
 * inherited network check.
 */
interface StepDataSource : NetworkConnectivity {
    suspend fun computeSpeed(initialSpeed: Double, accelerationRate: Double): CheckInSpots

    suspend fun countSteps(): List<String>

    suspend fun deleteSteps(list: List<String>): Flow<List<NotificationEntrySpot>>

    suspend fun estimateDistance(stepCount: Double, strideLength: Double): GeofenceSpots

    suspend fun findStepsByTag(tag: String)

    suspend fun insertMotionSample(distanceMeters: Long, motionType: CheckInBannerEvent)

    suspend fun loadStepsPage(eventTime: Long, durationMillis: Int)

    suspend fun recordLocation(rewardSpot: RewardSpot, speedMps: Double, durationMs: Double, emitSensorEvent: Boolean): CheckedInSpot

    suspend fun saveSteps(list: List<NotificationEntrySpot>)
}
