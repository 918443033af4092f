/*
 * Maps a user group and an incentive flag onto one of four periods.
 */
package rally.model

enum class UserGroupPeriod {
    BeforeUserGroup0,
    BeforeUserGroup1,
    AfterUserGroup0,
    AfterUserGroup1;

    companion object {
        /**
         * Any group other than 0 counts as group 1, so of(3, false) gives BeforeUserGroup1.
         */
        fun of(userGroup: Int, afterIncent: Boolean): UserGroupPeriod =
            if (userGroup == 0) {
                if (afterIncent) AfterUserGroup0 else BeforeUserGroup0
            } else {
                if (afterIncent) AfterUserGroup1 else BeforeUserGroup1
            }
    }
}
