package it.valsavik.ambrogiolibrary.robots.programmers.config.l200

/**
 * Line 200 configuration, version 21 (the layout of version 20).
 */
class Config21(data: ByteArray?) : Config20(data, 21)
