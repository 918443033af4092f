/*
 * Creates ViewModels by finding each registered Initializer whose class equals the requested class
 * exactly and calling its lambda with the creation extras. A subclass or superclass does not
 * match. A null lambda result is treated like no match and ends in IllegalArgumentException.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel Factory
 *
 * 登録された初期化ラムダでViewModelを生成します。
 *
 * @param initializers 生成するViewModelのClassと初期化ラムダの組
 */
class InitializerViewModelFactory constructor(
    private vararg val initializers: Initializer
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // 一致する初期化ラムダが複数ある場合は最後のものの結果を使う
        var instance: T? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                instance = initializer.initializer(extras) as? T
            }
        }

        return instance
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
