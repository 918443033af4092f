package dto

/**
 * Whether the consultation form may be posted (Green) or the account must be fixed first (Red).
 */
enum class ConsultState {
    Green,
    Red
}
