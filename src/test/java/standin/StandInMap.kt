package standin

import android.os.Handler
import android.os.Looper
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
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The map the renderer would draw (Google Play services hands GoogleMap its delegate on a device):
 * each map, marker and circle keeps the last value set of each type and gives it back, so the
 * app's map layers run; [tap] is a user's tap on the map.
 */
class StandInMap {
    private val delegate = shape(IGoogleMapDelegate::class.java, null)
    val map = GoogleMap(delegate)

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

    private fun java.lang.reflect.Method.takesLatLng() = parameterTypes.contentEquals(arrayOf(LatLng::class.java))

    private class Shape(options: Any?) : java.lang.reflect.InvocationHandler {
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
                type == Void.TYPE -> { if (args?.size == 1) state[method.parameterTypes[0]] = args[0]; null }
                state.containsKey(type) && args == null -> state[type]
                type == IObjectWrapper::class.java -> ObjectWrapper.wrap<Any>(args?.toList().orEmpty())
                type.isInterface && type.name.startsWith("com.google.android.gms") -> shape(type, args?.firstOrNull())
                type == Boolean::class.javaPrimitiveType -> false
                type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
                else -> null
            }
        }
    }

    private companion object {
        fun <T> shape(type: Class<T>, options: Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), Shape(options)))
    }
}

/**
 * Google Play services' map renderer, which Robolectric lacks (there the fragment shows only its
 * "needs Google Play services" message): each SupportMapFragment hands the callers of getMapAsync
 * the map of its own [StandInMap], as Play services does once the map is loaded.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    val standIn = StandInMap()

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(standIn.map) }
    }
}
