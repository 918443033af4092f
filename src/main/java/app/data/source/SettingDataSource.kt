package app.data.source

import dto.FriendReferral
import dto.FriendReferralRegistration

/**
 * Friend referral: the user's own code and registering a friend's, with the inherited network
 * check.
 */
interface SettingDataSource : NetworkConnectivity {
    suspend fun loadSetting(key: String): FriendReferralRegistration

    suspend fun resetSettings(): FriendReferral
}
