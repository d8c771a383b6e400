/*
 * Prefixes a line break so the value starts on its own line.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.defs

internal object ShortSplittedItemToHuman : (String) -> CharSequence {
    override fun invoke(str: String): CharSequence {
        return "\n$str"
    }
}
