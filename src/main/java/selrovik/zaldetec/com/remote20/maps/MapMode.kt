/*
 * Display mode passed to MapViewModel.setup; MapFragment passes EMBEDDED.
 */
package selrovik.zaldetec.com.remote20.maps

enum class MapMode {
    EMBEDDED, EXPANDED
}
