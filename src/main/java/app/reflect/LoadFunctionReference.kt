/*
 * An arity-2 function reference that LambdaReflection passes as the loader. invoke forwards the
 * proto to p0.j, and the name, owner and signature overrides describe it as loadFunction on the
 * class of ot.w_2.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

// Reference with two parameters: the deserializer and the function proto
internal object LoadFunctionReference : FunctionReference(2),
    (ot.w_2, vs.i_2) -> bs.x0_2 {
    override fun getName(): String = "loadFunction"

    override fun getOwner(): KDeclarationContainer =
        ot.w_2::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun invoke(
        p0: ot.w_2,
        p1: vs.i_2
    ): bs.x0_2 {
        return p0.j(
            p1
        )
    }
}
