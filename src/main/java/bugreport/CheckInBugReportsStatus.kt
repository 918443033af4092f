package bugreport

/** Where the whole check-in bug report stands: its buttons are enabled once it is Complete. */
enum class CheckInBugReportsStatus {
    Initialize,
    Checking,
    Complete,
}
