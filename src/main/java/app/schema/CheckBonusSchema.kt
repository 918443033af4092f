/*
 * Converts a check bonus to and from a stored row, renaming amount to checkBonusAmount. The image
 * URL may be null in both directions.
 */
package app.schema

import dto.CheckBonus

data class CheckBonusSchema(
    val checkBonusImageUrl: String?,
    val checkBonusAmount: Long,
) {
    companion object {
        fun fromDomain(
            checkBonus: CheckBonus
        ): CheckBonusSchema =
            with(checkBonus) {
                CheckBonusSchema(
                    checkBonusImageUrl = checkBonusImageUrl,
                    checkBonusAmount = amount,
                )
            }
    }

    fun toDomain(): CheckBonus =
        CheckBonus(
            checkBonusImageUrl = checkBonusImageUrl,
            amount = checkBonusAmount,
        )
}
