/*
 * Declares the commands sent to a robot identified by IMEI: waking it, tracing its position,
 * charging or working (optionally until a condition), cutting the border, setting a profile and
 * setting a timed keep-out area. refreshStatus is the only command that takes no IMEI.
 */
package selrovik.zaldetec.com.remote20.connect

import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import com.zaldetec.valdalor.commons.definitions.Point

import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel

interface RobotThingController
{
    fun refreshStatus()
    fun isThingOnline(imei:String):Boolean
    fun wakeup(imei:String)
    fun tracePosition(imei:String)
    fun charge(imei:String)
    fun chargeUntil(imei:String, chargeUntil: ChargeUntil)
    fun work(imei:String)
    fun workUntil(imei:String, workUntil: WorkUntil)
    fun borderCut(imei:String)
    fun setProfile(imei:String, profile:SetProfileModel)
    fun keepOut(imei:String,hh:Int,mm:Int,points: List<Point>)
}
