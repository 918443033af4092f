package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

object TypeErasure {
    @JvmStatic
    fun KClassifier.calculateJvmErasure(): KClass<*> {
        when (this) {
            is KClass<*> -> return this
            is KTypeParameter -> {
                val bounds = this.upperBounds
                val worthyBound =
                    // First, try to find the first bound that is neither an interface nor an annotation class
                    bounds.firstOrNull {
                        val descriptor = (it as vr.x_2)
                            .o().K0()
                            .c()
                        descriptor is bs.e_2 && descriptor.h() != bs.f_2.INTERFACE && descriptor.h() != bs.f_2.ANNOTATION_CLASS
                    }
                        ?: bounds.firstOrNull() // If there is no such bound, take the first one

                // Without any bound the erasure is Any
                return worthyBound?.calculateJvmErasureOfType() ?: Any::class
            }
            else -> throw vr.a0_2("Cannot calculate JVM erasure for type: $this")
        }
    }

    @JvmStatic
    fun KType.calculateJvmErasureOfType(): KClass<*> {
        // A type with no classifier throws instead of defaulting to Any.
        return this.classifier
            ?.calculateJvmErasure()
            ?: throw vr.a0_2("Cannot calculate JVM erasure for type: $this")
    }
}
