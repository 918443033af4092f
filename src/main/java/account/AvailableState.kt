package account

/**
 * Whether the user may post a question: a guest must register and a user without a birthday must
 * set it first.
 */
enum class AvailableState {
    Guest,
    BirthDayIsNull,
    Available,
}
