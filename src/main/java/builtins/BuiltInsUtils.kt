/*
 * Returns true only for a companion object whose outer class id is in BuiltInClassNames' set; for
 * example, Int's companion has outer id kotlin.Int and matches.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

fun BuiltInClassNames.isMappedBuiltIn(classDescriptor: ClassDescriptor): Boolean =
    DescriptorUtils.isCompanionObject(classDescriptor) && DescriptorUtilsKt.getClassId(classDescriptor)?.outerClassId in getBuiltInClassIdSet()
