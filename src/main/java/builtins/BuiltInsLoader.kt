/*
 * Defines the contract for creating the package fragment provider of a built-ins module, and finds
 * one implementation through ServiceLoader. The companion looks up the implementation lazily on
 * the first getInstance call and keeps it for later calls. If no service registration is found,
 * that first call throws IllegalStateException.
 */
package builtins

import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        packageFqNames: Iterable<*>,
        classDescriptorFactories: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean
    ): PackageFragmentProvider

    companion object {
        fun getInstance(): BuiltInsLoader = instance.value
        /**
         * PUBLICATION mode lets concurrent first callers each run the lookup, but only the first
         * stored result is returned afterwards; if the lookup throws, nothing is stored and the
         * next call tries again.
         */
        private val instance: Lazy<BuiltInsLoader> =
            lazy(LazyThreadSafetyMode.PUBLICATION, {
                // Only the first implementation found through the interface's own class loader is
                // used; any others are ignored.
                ServiceLoader.load(
                    BuiltInsLoader::class.java,
                    BuiltInsLoader::class.java.classLoader
                )
                    .firstOrNull()
                    ?: throw IllegalStateException(
                        "No BuiltInsLoader implementation was found. " +
                                "Please ensure that the META-INF/services/ is not stripped from your application " +
                                "and that the Java virtual machine is not running under a security manager"
                    )
            })
    }
}
