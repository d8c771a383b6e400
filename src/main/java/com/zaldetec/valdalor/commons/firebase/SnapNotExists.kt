package com.zaldetec.valdalor.commons.firebase

import com.google.firebase.database.DatabaseReference

/**
 * The node under [ref] holds no value.
 */
class SnapNotExists(val ref: DatabaseReference) : Exception("Snap Not Exists: $ref")
