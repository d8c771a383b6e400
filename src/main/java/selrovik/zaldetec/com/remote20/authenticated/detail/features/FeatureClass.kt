/*
 * Two feature categories, Bluetooth and IoT, as enum constants.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

enum class FeatureClass {
    BLUETOOTH,
    IOT;
}
