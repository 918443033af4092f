package app.viewmodel2

abstract class CreationExtras {

    /**
     * Map of typed keys and elements associated with each of them
     */
    private val extras: MutableMap<Key, Any?> = mutableMapOf()

    /**
     * Key for the elements in [CreationExtras]. It is used to identify the element.
     */
    interface Key

    /**
     * Returns an element associated with the given key
     */
    abstract fun get(key: Key): Any?


    /**
     * Returns a [MutableMap] instance of the extras. It allows to enrich
     * [CreationExtras] with additional extras
     */
    fun getExtras(): MutableMap<Key, Any?> {
        // The stored map itself is returned, so writes through it change what subclasses reading
        // it will return.
        return extras
    }

    /**
     * An empty extras that does not store anything
     */
    object Empty : CreationExtras() {

        /**
         * Always null, even if entries were put through getExtras().
         */
        override fun get(key: Key): Any? {
            return null
        }
    }
}
