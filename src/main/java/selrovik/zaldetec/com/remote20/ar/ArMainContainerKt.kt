/*
 * Loads ar_module into Koin at most once, on the first injectFeatures call.
 */
@file:JvmName("ArMainContainerKt")

package selrovik.zaldetec.com.remote20.ar

import org.koin.core.context.loadKoinModules

private val loadFeatures by lazy {
    loadKoinModules(ar_module)
}

fun injectFeatures() = loadFeatures
