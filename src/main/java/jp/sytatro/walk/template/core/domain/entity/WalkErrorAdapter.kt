/*
 * Lets Moshi read and write WalkError by converting it to and from WalkErrorJson through the dto
 * mapping functions.
 */
package jp.sytatro.walk.template.core.domain.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import dto.toWalkError
import dto.toWalkErrorJson

class WalkErrorAdapter {

    @FromJson
    fun fromJson(json: WalkErrorJson): WalkError {
        return json.toWalkError()
    }

    @ToJson
    fun toJson(error: WalkError): WalkErrorJson {
        return error.toWalkErrorJson()
    }
}
