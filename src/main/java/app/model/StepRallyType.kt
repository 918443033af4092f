/*
 * Step rally type keyed by string; fromId throws for any id other than "step_rally".
 */
package app.model

enum class StepRallyType(val value: String) {
    StepRally("step_rally");

    companion object {
        fun fromId(id: String): StepRallyType {
            return StepRallyType.values().first { it.value == id }
        }
    }
}
