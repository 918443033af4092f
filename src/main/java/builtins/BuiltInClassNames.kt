/*
 * Builds one fixed set of top-level class ids: every numeric primitive type plus String, Boolean
 * and Enum.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object BuiltInClassNames {
    /**
     * Primitive names come first, then the three extra names; each becomes a top-level ClassId,
     * and toSet drops any duplicates.
     */
    private val CLASS_NAMES: Set<ClassId> = (PrimitiveType.NUMBER_TYPES
        .map { type -> StandardNames.getPrimitiveFqName(type) } + listOf(
        StandardNames.FqNames.string.toSafe(),
        StandardNames.FqNames._boolean.toSafe(),
        StandardNames.FqNames._enum.toSafe(),
    ))
        .map { fqName -> ClassId.topLevel(fqName) }
        .toSet()

    fun getBuiltInClassIds(): Set<ClassId> = CLASS_NAMES

    /**
     * Returns the same set as getBuiltInClassIds.
     */
    fun getBuiltInClassIdSet(): Set<ClassId> = CLASS_NAMES
}
