package it.valsavik.ambrogiolibrary.robots.programmers.config.l30

/**
 * Line 30 configuration, version 20 (the layout of version 19).
 */
class Config20(data: ByteArray?) : Config19(data, 20)
