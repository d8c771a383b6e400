package standin

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The map the renderer would draw (Google Play services hands GoogleMap its delegate on a device):
 * each map, marker and circle keeps the last value set of each type and gives it back, so the
 * app's map layers run; [markers] are those added to the map, [removed] those taken off it again,
 * [overlays] the tile overlays (heatmaps) on it since its last clear(),
 * its projection's visible region is what its camera shows on its [view], and [tap] is a user's
 * tap on the map.
 */
class StandInMap(private val view: () -> View? = { null }) {
    private val delegate = shape(IGoogleMapDelegate::class.java, null)
    val markers = ArrayList<MarkerOptions>()
    val removed = ArrayList<MarkerOptions>()
    val overlays = ArrayList<TileOverlayOptions>()
    val map = GoogleMap(delegate)

    /** the delegate call a marker's remove() makes (Play services' own names are obfuscated), found by making one */
    private val removal = Marker::class.java.constructors.single().let { marker ->
        var call: java.lang.reflect.Method? = null
        val type = marker.parameterTypes.single()
        (marker.newInstance(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> call = method; null }) as Marker).remove()
        call!!
    }

    init {
        // the camera update and marker icon factories, which Play services sets up with its map
        for (factory in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java))
            factory.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type.isInterface }
                .apply { isAccessible = true; set(null, shape(type, null)) }
    }

    fun tap(at: LatLng) {
        val (type, listener) = (Proxy.getInvocationHandler(delegate) as Shape).state.entries
            .first { (type, listener) -> listener != null && type.isInterface && type.methods.any { it.takesLatLng() } }
        type.methods.first { it.takesLatLng() }.invoke(listener, at)
    }

    /** Web Mercator, as the renderer draws it: the world 256 dp wide at zoom 0 and twice as wide each zoom step more. */
    private fun visibleRegion(): VisibleRegion {
        val camera = map.cameraPosition
        val view = view()!!
        val world = 256 * 2.0.pow(camera.zoom.toDouble()) * view.resources.displayMetrics.density
        val x = (camera.target.longitude + 180) / 360 * world
        val y = (1 - ln(tan(PI / 4 + Math.toRadians(camera.target.latitude) / 2)) / PI) / 2 * world
        fun at(right: Int, down: Int) = LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * (y + down * view.height / 2.0) / world)))),
            (x + right * view.width / 2.0) / world * 360 - 180)
        return VisibleRegion(at(-1, 1), at(1, 1), at(-1, -1), at(1, -1), LatLngBounds(at(-1, 1), at(1, -1)))
    }

    private fun java.lang.reflect.Method.takesLatLng() = parameterTypes.contentEquals(arrayOf(LatLng::class.java))

    private inner class Shape(private val options: Any?) : java.lang.reflect.InvocationHandler {
        val state = HashMap<Class<*>, Any?>()

        init {
            if (options == null) state[CameraPosition::class.java] = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f) // a map's camera, before it moves
            if (options is MarkerOptions) state[LatLng::class.java] = options.position
            if (options is CircleOptions) { state[LatLng::class.java] = options.center; state[Double::class.javaPrimitiveType!!] = options.radius }
        }

        override fun invoke(proxy: Any, method: java.lang.reflect.Method, args: Array<out Any?>?): Any? {
            val type = method.returnType
            return when {
                method.name == "equals" -> proxy === args!![0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "StandInMap shape"
                method == removal && options is MarkerOptions -> { removed.add(options); null }
                method.name == "clear" -> { overlays.clear(); null }
                type == Void.TYPE -> { if (args?.size == 1) state[method.parameterTypes[0]] = args[0]; null }
                state.containsKey(type) && args == null -> state[type]
                type == IObjectWrapper::class.java -> ObjectWrapper.wrap<Any>(args?.toList().orEmpty())
                type == VisibleRegion::class.java -> visibleRegion()
                type.isInterface && type.name.startsWith("com.google.android.gms") ->
                    shape(type, args?.firstOrNull()).also { (args?.firstOrNull() as? MarkerOptions)?.let(markers::add); (args?.firstOrNull() as? TileOverlayOptions)?.let(overlays::add) }
                type == Boolean::class.javaPrimitiveType -> false
                type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                else -> null
            }
        }
    }

    private fun <T> shape(type: Class<T>, options: Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), Shape(options)))
}

/**
 * Google Play services' map renderer, which Robolectric lacks (there the fragment shows only its
 * "needs Google Play services" message): each SupportMapFragment hands the callers of getMapAsync
 * the map of its own [StandInMap], as Play services does once the map is loaded.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @RealObject
    private lateinit var fragment: SupportMapFragment

    val standIn = StandInMap { fragment.view }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(standIn.map) }
    }
}
