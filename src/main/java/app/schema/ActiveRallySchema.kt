package app.schema

import dto.ActiveRally

data class ActiveRallySchema(
    val id: Long,
    val stepProgress: Long,
) {

    companion object {
        /**
         * Only forwards its arguments to the constructor, with no checks or defaults.
         */
        fun of(
            id: Long,
            stepProgress: Long,
        ) = ActiveRallySchema(
            id = id,
            stepProgress = stepProgress,
        )
    }

    fun toDomain() = ActiveRally(
        id = id,
        stepProgress = stepProgress,
    )
}
