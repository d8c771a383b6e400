package it.valsavik.ambrogiolibrary.packetsmanager.profile.parser

import it.valsavik.ambrogiolibrary.packetsmanager.profile.ProfileParserApi
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile
import java.io.File
import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Base of the profile parsers: holds the last parsed profile and reads attributes and children of
 * the profile file's elements.
 */
abstract class DefaultProfileParser : ProfileParserApi.Parser {

    interface OnProfileParserListener {
        fun onProfileParsingCompleted()
        fun onProfileParsingError(message: String)
    }

    protected var mProfile = Profile()
    protected var mClient: ProfileParserApi.Client? = null

    override fun setListener(client: ProfileParserApi.Client?) {
        mClient = client
    }

    override fun getProfile(): Profile = mProfile

    /**
     * Parses xml into a new profile, reporting to listener; the previous profile stays until the
     * file is read.
     */
    abstract fun parse(xml: File, listener: OnProfileParserListener?)

    override fun parse(xml: File) = parse(xml, null)

    protected fun Element.text(name: String): String? = if (hasAttribute(name)) getAttribute(name) else null

    protected fun Element.int(name: String): Int = text(name)?.trim()?.let { Integer.decode(it) } ?: 0

    protected fun Element.children(): List<Element> {
        val list = mutableListOf<Element>()
        val nodes = childNodes
        for (i in 0 until nodes.length) {
            val node = nodes.item(i)
            if (node.nodeType == Node.ELEMENT_NODE) list.add(node as Element)
        }
        return list
    }
}
