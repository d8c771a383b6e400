package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DatabaseReference
import com.zaldetec.valdalor.commons.definitions.ThingRobot

/**
 * The robot record under "things/<imei>" as LiveData.
 */
class ThingLiveData(ref: DatabaseReference?) : FirebaseLiveData<ThingRobot>(ref, ThingRobot::class.java)
