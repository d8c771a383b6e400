/*
 * Data-binding adapters that layouts call through the avatar, battery and friends attributes.
 * avatar picks a drawable by name, and battery shows a level icon or hides the view. friends hands
 * a list to the RecyclerView's AmicoAdapter and then scrolls back to the top.
 */
package selrovik.zaldetec.com.remote20.amico.helper

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.adapters.AmicoAdapter
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.amico.model.amicoImageMap

@BindingAdapter("avatar")
fun AppCompatImageView.setAmicoAvatar(imageName: String) = setImageResource(
    amicoImageMap.firstOrNull { it.first == imageName }?.second ?: R.drawable.unknown
)

@BindingAdapter("battery")
fun AppCompatImageView.setBattery(battery: Int) {
    // A negative level, such as -1, hides the icon.
    if (battery < 0) {
        hide()
    } else {
        val imageResource =
            if ((battery in 0..1) || (battery in 1..2)) R.drawable.battery_1
            else if (battery in 3..5) R.drawable.battery_2
            else if (battery in 6..8) R.drawable.battery_3
            else R.drawable.battery_4
        setImageResource(imageResource)
        if (imageResource == R.drawable.battery_1) {
            // Only the lowest icon gets the red multiply tint.
            setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY)
        }
        show()
    }
}

@BindingAdapter("friends")
fun RecyclerView.setFriends(friends: List<Amico>?) {
    friends?.let {
        (adapter as AmicoAdapter).setFriends(friends)
        smoothScrollToPosition(0)
    }
}
