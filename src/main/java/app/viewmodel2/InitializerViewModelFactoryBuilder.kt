/*
 * Collects class-and-lambda pairs in insertion order and passes a copied array of them to
 * InitializerViewModelFactory, so pairs added later do not reach a factory that is already built.
 * Adding the same class twice keeps both entries, and the factory uses the later one.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * ViewModel Factory Builder
 *
 */
class InitializerViewModelFactoryBuilder {

    private val initializers = mutableListOf<Initializer>()

    /**
     * 初期化ラムダをこのBuilderに追加します。
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        initializers.add(Initializer(clazz.java, initializer))
    }

    /**
     * この[InitializerViewModelFactoryBuilder]からviewmodelファクトリーを構築します。
     */
    fun build(): ViewModelProvider.Factory {
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }
}
