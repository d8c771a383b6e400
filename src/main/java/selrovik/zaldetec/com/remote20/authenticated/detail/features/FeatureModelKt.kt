/*
 * Creates a FeatureModel for this activity, then runs the block on it, so the caller fills
 * features before the model is returned.
 */
@file:JvmName("FeatureModelKt")

package selrovik.zaldetec.com.remote20.authenticated.detail.features

import androidx.appcompat.app.AppCompatActivity

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

fun AppCompatActivity.features(
    amicoIsEnabled: Boolean,
    mower: MowerBindingModel,
    callbackDefinitions: FeatureModel.() -> Unit): FeatureModel {
    return FeatureModel(this, mower, amicoIsEnabled).apply(callbackDefinitions)
}
