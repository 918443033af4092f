/*
 * KotlinBuiltIns backed by its own lock-based storage manager, with one shared instance created
 * eagerly when the companion initializes.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns(
    initializeBuiltIns: Boolean = true
) : KotlinBuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {
    init {
        // Passing false to the constructor skips this module creation.
        if (initializeBuiltIns) createBuiltInsModule(false)
    }

    companion object {
        private val instance: DefaultBuiltIns = DefaultBuiltIns()

        @JvmStatic
        fun getInstance(): DefaultBuiltIns = instance
    }
}
