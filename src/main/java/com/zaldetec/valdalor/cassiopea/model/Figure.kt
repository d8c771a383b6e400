package com.zaldetec.valdalor.cassiopea.model

/**
 * A person listed for a company in the login reply; the app reads none of its fields.
 */
class Figure
