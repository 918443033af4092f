/*
 * Maps the string "success" to its single constant via fromId.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

enum class PointExchangeEnum(val value: String)
{
    Success("success");

    companion object
    {
        fun fromId(id: String) = values().first { it.value == id }
    }
}
