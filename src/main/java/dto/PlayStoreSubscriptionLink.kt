/*
 * Wraps a Play Store subscriptions link, defaulting to the account subscriptions page, with
 * equality and hashing on the url alone.
 */
package dto

class PlayStoreSubscriptionLink(val url: String = "https://play.google.com/store/account/subscriptions") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStoreSubscriptionLink) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "PlayStoreSubscriptionLink(url=$url)"
    }
}
