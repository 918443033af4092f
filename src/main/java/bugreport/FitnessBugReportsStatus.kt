package bugreport

/** Where the whole fitness bug report stands: its buttons are enabled once it is Complete. */
enum class FitnessBugReportsStatus {
    Initialize,
    Checking,
    Complete,
}
