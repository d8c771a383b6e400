package it.valsavik.ambrogiolibrary.robots.programmers.config.diy

import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v2.DIY

/**
 * DIY configuration, version 2 (the items of version 1).
 */
class Config2(config: DIY.DIYConfig?) : Config1(config ?: DIY.DIYConfig(null), 2)
