package standin

import android.os.Looper
import androidx.lifecycle.LiveData
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Observes this LiveData and runs the main looper until [done] holds for its value, failing after [timeoutMs]. */
fun <T> LiveData<T>.await(timeoutMs: Long = 30_000, done: (T?) -> Boolean): T? {
    observeForever { }
    val until = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done(value)) return value
        check(System.currentTimeMillis() < until) { "still $value" }
        Thread.sleep(20)
    }
}
