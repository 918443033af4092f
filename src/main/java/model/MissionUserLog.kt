package model

/** Screen name of the user log sent when a mission's coupon reward is tapped. */
object LogScreen {
    const val value = "mission_detail"
}

/** Section name of that user log. */
object LogSection {
    const val value = "reward"
}

/** Target type of that user log: the coupon. */
object LogTargetType {
    const val value = "coupon"
}

/** Referrer of that user log: the mission. */
object LogReferrer {
    const val value = "mission"
}
