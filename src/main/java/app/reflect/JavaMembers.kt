/*
 * Maps Kotlin callables, properties and types to their Java reflection counterparts, returning
 * null wherever a lookup chain finds nothing. Getter and setter lookups reuse getJavaMethod with
 * the property's accessor.
 */
package app.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType

object JavaMembers {
    @JvmStatic
    fun getJavaConstructor(function: KFunction<*>): Constructor<*>? {
        // This is the same chain as getJavaMethod, and only the safe cast differs, so a function
        // gives a Constructor here or a Method there, never both.
        return vr.i0_2.b(function)
            ?.t()
            ?.b() as? Constructor<*>
    }

    @JvmStatic
    fun getJavaField(property: KProperty<*>): Field? {
        return vr.i0_2.d(property)
            ?.E()
    }

    @JvmStatic
    fun getJavaGetter(property: KProperty<*>): Method? {
        return getJavaMethod(property.getter)
    }

    @JvmStatic
    fun getJavaMethod(function: KFunction<*>): Method? {
        return (vr.i0_2.b(function)
            ?.t()
            ?.b() as? Method)
    }

    @JvmStatic
    fun getJavaSetter(property: KMutableProperty<*>): Method? {
        return getJavaMethod(property.setter)
    }

    @JvmStatic
    fun getJavaType(type: KType): Type {
        // The unchecked cast throws ClassCastException for a KType of any other implementation.
        // The second lookup runs only when g() returns null.
        return (type as vr.x_2)
            .g()
            ?: sr.v_2.f(type)
    }
}
