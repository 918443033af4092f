package app.settings

/**
 * A settings item that shows an icon beside its title.
 */
interface IconProvider {
    fun getIconRes(): Int
}
