package com.valdalor.autocheckdefinitions

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutocheckDataParcelTest {

    private fun roundTrip(data: AutocheckData): AutocheckData {
        val parcel = Parcel.obtain()
        try {
            data.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return AutocheckData.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun autocheckReportSurvivesAParcelWithOperatorAndMower() {
        val data = AutocheckData(
            cdt = 1_700_000_000_000L,
            result = true,
            mower = MowerInfo(programId = 7, serial = "SN-1", bt_address = "00:11:22:33:44:55", revision = 12,
                total_working_time = 3600L),
            operator = OperatorInfo(firstname = "Ada", lastname = "Rossi", date_of_birth = 86_400_000L, sex = Sex.values().last())
        )
        val back = roundTrip(data)
        assertEquals(data.mower, back.mower)
        assertEquals(data.operator, back.operator)
        assertEquals("Ada Rossi", back.operator!!.fullname)
        assertEquals(data, back)
    }

    @Test
    fun absentOptionalPartsStayAbsent() {
        val back = roundTrip(AutocheckData(cdt = 5L))
        assertEquals(null, back.operator)
        assertEquals(null, back.samples)
        assertEquals(null, back.tests)
    }
}
