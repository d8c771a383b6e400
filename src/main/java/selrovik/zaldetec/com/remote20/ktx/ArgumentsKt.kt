/*
 * Lazy delegates that, on first access, read a value by key from an activity's intent extras or a
 * fragment's arguments and cast it to T.
 */
package selrovik.zaldetec.com.remote20.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T> FragmentActivity.argument(argName: String): Lazy<T> = lazy {
    (this.intent.extras?.get(argName) as T)
}

/**
 * A missing key or absent extras falls back to defaultValue; the cast to T is unchecked.
 */
fun <T> FragmentActivity.argument(argName: String, defaultValue: T? = null): Lazy<T> = lazy {
    (this.intent.extras?.get(argName) ?: defaultValue) as T
}

fun <T> Fragment.argument(argName: String): Lazy<T> = lazy {
    (this.arguments?.get(argName) as T)
}

fun <T> Fragment.argument(argName: String, defaultValue: T? = null): Lazy<T> = lazy {
    (this.arguments?.get(argName) ?: defaultValue) as T
}
