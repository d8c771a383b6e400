/*
 * Shows a full-screen camera view for one robot, whose id is passed to GardenEyeViewModel.setMower
 * when the activity is created. The companion's startActivity puts the id in the launch intent
 * under a private key. onCreate reads it from saved state first and from the intent otherwise, and
 * onSaveInstanceState writes the intent's value back. Every onResume schedules immersive mode
 * again after a one-second delay.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.databinding.ActivityCameraBinding

class CameraActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCameraBinding

    private val viewModel: GardenEyeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state is checked before the intent. If neither holds the key, the id is null and
        // is still passed to setMower.
        val robundbleId = savedInstanceState?.getString(ROBOT_ID_BUNDLE_KEY) ?: intent.getStringExtra(
            ROBOT_ID_BUNDLE_KEY)
        viewModel.setMower(robundbleId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch intent's extra, so the saved id is always the one the activity was
        // started with.
        outState.putString(ROBOT_ID_BUNDLE_KEY, intent.getStringExtra(ROBOT_ID_BUNDLE_KEY))
    }

    override fun onResume() {
        super.onResume()
        setupFullscreen()
    }

    fun setupFullscreen() {
        // The task is posted on the root view, so it runs only after the delay. Each resume posts
        // one more.
        binding.root.postDelayed({
            // full screen mode

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the platform call is used directly. Older versions go
                // through the compat helper.
                window.setDecorFitsSystemWindows(false)
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
            val root = window.decorView
            WindowInsetsControllerCompat(window, root).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // Hidden bars reappear only briefly after a swipe, then hide again.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }, IMMERSIVE_FLAG_TIMEOUT)
    }

    companion object {

        private const val ROBOT_ID_BUNDLE_KEY = "_ROBOT_ID_"
        /**
         * Delay in milliseconds for postDelayed.
         */
        private const val IMMERSIVE_FLAG_TIMEOUT = 1000L

        /** helper method to start this activity */
        fun startActivity(context: Context, robotId: String) {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(ROBOT_ID_BUNDLE_KEY, robotId)
            context.startActivity(intent)
        }
    }
}
