/*
 * Holds the decoded body of a video reward completion reply, with toEntity turning its point
 * object into an entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CompleteVideoRewardEntity

@JsonClass(generateAdapter = true)
data class CompleteVideoRewardResponse(
    @Json(name ="point") val point: VideoRewardPointResponse,
) {
    /**
     * The entity receives only the acquired image, resolved for the given context; acquired and
     * total are not passed.
     */
    fun toEntity(context: Context) = CompleteVideoRewardEntity(
        point.acquiredImage.getImageByDpi(context)
    )
}
