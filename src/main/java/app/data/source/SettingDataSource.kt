package app.data.source

import dto.FriendReferral
import dto.FriendReferralRegistration

/**
 * Friend referral: the user's own code and registering a friend's, with the inherited network
 * check.
 */
interface SettingDataSource : NetworkConnectivity {
    suspend fun registerFriendReferral(code: String): FriendReferralRegistration

    suspend fun getFriendReferral(): FriendReferral
}
