package app.model

/**
 * The occasion on which a policy is shown for consent.
 */
enum class PolicyType {
    WhenInitialTermsOfUse,
    WhenPrimeTermsOfUse,
    WhenPrimeFirstCallTermsOfUse,
    WhenUpdatedTermsOfUse
}
