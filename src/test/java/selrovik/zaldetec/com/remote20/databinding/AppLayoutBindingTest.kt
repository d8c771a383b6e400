package selrovik.zaldetec.com.remote20.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLayoutBindingTest {

    private val inflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun boundValuesShowInTheAppLayouts() {
        // Each processed layout written here, inflated and bound by the Impl that reads its tags.
        val edit = GenericEditTextLayoutBindingImpl(null, inflater.inflate(R.layout.generic_edit_text_layout, null))
        edit.setTitle("Cutting height")
        edit.setValue(42)
        edit.executePendingBindings()
        assertEquals("Cutting height", edit.textView29.text.toString())
        assertEquals("42", edit.editText.text.toString())

        val title = F1styleTitleLayoutBindingImpl(null, inflater.inflate(R.layout.f1style_title_layout, null))
        title.setTitle("Garage")
        title.executePendingBindings()
        assertEquals("Garage", title.titleText.text.toString())

        val device = DeviceInfoItemLayoutBindingImpl(null, inflater.inflate(R.layout.device_info_item_layout, null))
        device.setDevice(DeviceInfo(1, "AB123", 7))
        device.executePendingBindings()
        assertEquals("SN: AB123", device.deviceSerial.text.toString())
        assertEquals("r7", device.deviceRevision.text.toString())
    }
}
