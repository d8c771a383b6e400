/*
 * Carries the activity, mower and flag beside an ordered row list. The adapter reads the list's
 * count and its entries by index, treating FeatureItem entries as menu rows and all others as
 * headers.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

import androidx.appcompat.app.AppCompatActivity

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

class FeatureModel(
    internal val activity: AppCompatActivity,
    internal val mower: MowerBindingModel,
    internal val amicoIsEnabled: Boolean
) {
    internal val features: MutableList<Any> = mutableListOf()
    val size: Int
        get() = features.size

    operator fun get(position: Int): Any {
        return features[position]
    }

}
