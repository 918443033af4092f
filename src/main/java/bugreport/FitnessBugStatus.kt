package bugreport

/** The outcome of one step of the fitness bug report. */
enum class FitnessBugStatus {
    Init,
    Ok,
    Ng,
}
