package app.viewmodel2

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        // Copies the entries once; later changes to initialExtras are not seen here.
        getExtras().putAll(initialExtras.getExtras())
    }

    override fun get(key: Key): Any? {
        return getExtras()[key]
    }

    /**
     * Associates the given [key] with the provided [t]
     */
    operator fun <T> set(key: Key, t: T?) {
        getExtras()[key] = t
    }
}
