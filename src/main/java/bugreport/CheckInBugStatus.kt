package bugreport

/** The outcome of one step of the check-in bug report. */
enum class CheckInBugStatus {
    Init,
    Ok,
    Ng,
}
