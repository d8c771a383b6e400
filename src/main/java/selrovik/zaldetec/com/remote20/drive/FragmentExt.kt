/*
 * Extension helpers for fragment transactions. They add a child fragment under a tag, and hide or
 * show whichever fragment fills a container. Hide and show do nothing when the container is empty.
 */
package selrovik.zaldetec.com.remote20.drive

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.addAsChild(viewId: Int, impl: Fragment, tag: String) {
    childFragmentManager.beginTransaction().add(viewId, impl, tag).commit()
}

fun FragmentManager.hide(viewId: Int) {
    val f = findFragmentById(viewId)
    f?.let { beginTransaction().hide(f).commitAllowingStateLoss() }
}

fun FragmentManager.show(viewId: Int) {
    val f = findFragmentById(viewId)
    f?.let { beginTransaction().show(f).commitAllowingStateLoss() }
}
