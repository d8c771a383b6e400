package selrovik.zaldetec.com.remote20

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import com.valdalor.autocheckdefinitions.BladesIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceTableTest {

    @Test
    fun labelsAndLibraryLayoutsComeFromTheOneTable() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Left blade", app.getString(BladesIds.LEFT.resId))
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val view = LayoutInflater.from(themed).inflate(com.google.android.material.R.layout.design_layout_snackbar_include, null)
        assertNotNull(view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }
}
