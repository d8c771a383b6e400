package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

/**
 * The motor type codes of a robot, shown by motor name.
 */
class MotorTypesItem(configVersion: Int, name: String, value: String, count: Int) :
    ShortSplittedItem(configVersion, name, value, count) {

    override fun toHuman(formatString: String?, index: Int): String =
        value.split(",").joinToString(transform = MotorTypesItemToHuman)
}
