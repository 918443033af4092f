/*
 * Holds a single message string for a friend referral registration.
 */
package dto

data class FriendReferralRegistration(
    val message: String
)
