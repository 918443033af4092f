/*
 * Rebuilds a Kotlin function view of a lambda from the kotlin.Metadata annotation on the lambda's
 * class. The d1 proto data and d2 strings are parsed and resolved with LoadFunctionReference into
 * a descriptor, which is then wrapped as the result. Returns null when the annotation or its d1
 * data is missing.
 */
package app.reflect

import kotlin.Metadata
import kotlin.reflect.KFunction

object LambdaReflection {
    @JvmStatic
    fun reflectLambda(lambda: Function<*>): KFunction<*>? {
        val metadata = lambda::class
            .java
            .getAnnotation(Metadata::class.java)
            ?: return null

        val data1 = metadata.d1
            .takeIf { it.isNotEmpty() }
            ?: return null

        val (nameResolver, functionProto) = zs.i_2.j(data1, metadata.d2)
        val version = zs.e_2(metadata.mv, (metadata.xi and 8) != 0)
        val typeTable = xs.g_2(functionProto.h0())
        val descriptor = vr.i0_2.h(
            lambda::class.java,
            functionProto,
            nameResolver,
            typeTable,
            version,
            LoadFunctionReference
        )

        return vr.j_2(
            vr.b_2.d,
            descriptor
        )
    }
}
