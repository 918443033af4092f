package app.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Initializer
 *
 * @property clazz は生成するViewModelのClass
 * @property initializer は初期化用のラムダ
 *
 */
class Initializer(val clazz: Class<*>, val initializer: (CreationExtras) -> Any?)
