/*
 * Sets the Java accessible flag on each JVM member behind a Kotlin callable, finding each one
 * through JavaMembers. A property covers its field and getter, plus its setter when mutable. An
 * accessor covers its property's field and its own method, and a function covers its method and
 * constructor. Lookups that return null are skipped, and any other kind of callable throws
 * UnsupportedOperationException.
 */
package app.reflect

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

object CallableAccessibility {
    @JvmStatic
    fun setCallableAccessible(callable: KCallable<*>, accessible: Boolean) {
        // Branch order matters. A mutable property also matches KProperty, so it must be tested
        // first to reach its setter. Getters and setters are also KFunctions, so they must come
        // before the KFunction branch.
        when (callable) {
            is KMutableProperty<*> -> {
                JavaMembers.getJavaField(callable)
                    ?.setAccessible(accessible)
                JavaMembers.getJavaGetter(callable)
                    ?.setAccessible(accessible)
                JavaMembers.getJavaSetter(callable)
                    ?.setAccessible(accessible)
            }
            is KProperty<*> -> {
                JavaMembers.getJavaField(callable)
                    ?.setAccessible(accessible)
                JavaMembers.getJavaGetter(callable)
                    ?.setAccessible(accessible)
            }
            is KProperty.Getter<*> -> {
                // For an accessor, the backing field is reached through its owning property, and
                // the accessor itself goes to getJavaMethod as a function.
                JavaMembers.getJavaField(callable.property)
                    ?.setAccessible(accessible)
                JavaMembers.getJavaMethod(callable)
                    ?.setAccessible(accessible)
            }
            is KMutableProperty.Setter<*> -> {
                JavaMembers.getJavaField(callable.property)
                    ?.setAccessible(accessible)
                JavaMembers.getJavaMethod(callable)
                    ?.setAccessible(accessible)
            }
            is KFunction<*> -> {
                JavaMembers.getJavaMethod(callable)
                    ?.setAccessible(accessible)
                // The safe cast skips this member when the lookup gives null or something that is
                // not an AccessibleObject.
                val member = vr.i0_2.b(callable)
                    ?.v()
                    ?.b()
                // This member is always made accessible, whatever the requested value
                (member as? AccessibleObject)?.setAccessible(true)

                // getJavaMethod and getJavaConstructor cast the same result to different types, so
                // for any function at most one of the two calls changes anything.
                JavaMembers.getJavaConstructor(callable)
                    ?.setAccessible(accessible)
            }
            else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
        }
    }
}
