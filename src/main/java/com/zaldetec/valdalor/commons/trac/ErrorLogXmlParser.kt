/*
 * Loads error log entries from a bundled XML asset into ErrorGroup objects, one per numeric code,
 * each with per-language items carrying description, cause and solving text. setup parses the
 * asset on a new thread, which fills errors and mCodes before telling the weakly held listener.
 * findError and the companion helpers read that list through the single instance. A null or empty
 * language, or one without an item, falls back to "en", and an unknown code yields a placeholder.
 */
package com.zaldetec.valdalor.commons.trac

import android.content.Context
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

class ErrorLogXmlParser private constructor() {

    companion object {

        private const val DEFAULT_LANG = "en"
        private const val ERROR_LOG_FILE = "logs/errorlogAM2000.xml"

        private var instance: ErrorLogXmlParser? = null

        fun getInstance(): ErrorLogXmlParser {
            if (instance == null)
                instance = ErrorLogXmlParser()
            return instance!!
        }

        /**
         * Returns the description in lang, or else in "en"; an unknown code yields "Code [n]"
         * rather than null. It reads errors by index up to count.
         */
        fun findTitle(code: Int, lang: String): String? {
            val elp = getInstance()
            val cnt = elp.count

            for (i in 0 until cnt) {
                val g = elp.errors[i]
                if (g.code == code) {
                    val data = g.getErrorData(lang)
                    return if (data != null) data.description else g.getErrorData(DEFAULT_LANG)!!.description
                }
            }
            return String.format("Code [%d]", code)
        }

        fun getError(errorCode: Int, coutryCode: String): ErrorGroup.ErrorItem {
            return getInstance().findError(errorCode, coutryCode)
        }
    }

    /**
     * Weak, so the singleton holds no strong link to the listener; a collected listener gets no
     * callbacks.
     */
    private var mListener = WeakReference<ErrorLogInterface?>(null)

    private val errors = arrayListOf<ErrorGroup>()

    val count: Int
        get() {
            return errors.size
        }

    /**
     * Guards against duplicate codes: the first group parsed for a code wins.
     */
    private val mCodes = arrayListOf<Int>()

    fun setListener(listener: ErrorLogInterface?): ErrorLogXmlParser {
        mListener = WeakReference(listener)
        return this
    }

    /**
     * Parsing continues on another thread after this returns; an open failure is printed and no
     * callback fires.
     */
    fun setup(context: Context): ErrorLogXmlParser {
        try {
            val ins = context.assets.open(ERROR_LOG_FILE)
            parseAsync(ins)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Found means a non-null item that is not isNull. Failing that, "en" gets a placeholder, and
     * other languages retry once with "en". Example: code 42 unknown with "de" retries, then
     * returns the placeholder built from "Unknown CODE [42]", "CODE [42]" and null.
     */
    fun findError(errorCode: Int, countryCode: String?): ErrorGroup.ErrorItem {
        val lang = if (countryCode == null || countryCode.isEmpty()) DEFAULT_LANG else countryCode

        var error: ErrorGroup.ErrorItem? = null

        var found = false
        for (i in 0 until count) {
            val g = errors[i]
            if (g.code == errorCode) {
                error = g.getErrorData(lang)
                if (error != null && !error.isNull()) {
                    found = true
                }
                // Only the first group with the code is examined.
                break
            }
        }

        if (!found && lang == DEFAULT_LANG) {
            error = ErrorGroup.ErrorItem(lang, "Unknown ${String.format("CODE [%d]", errorCode)}", String.format("CODE [%d]", errorCode), null)
            found = true
        }

        return if (!found) {
            findError(errorCode, DEFAULT_LANG)
        } else error!!
    }

    fun parseAsync(inputStream: InputStream) {
        val thread = Thread { _parse(inputStream) }
        thread.start()
    }

    /**
     * Runs on the caller's thread, so callbacks fire before it returns.
     */
    fun parse(inputStream: InputStream) {
        _parse(inputStream)
    }

    /**
     * An Exception reports failed and is swallowed; other Throwables report failed and are
     * rethrown. success fires only after the full loop, and the stream is closed either way.
     */
    private fun _parse(inputStream: InputStream) {
        var parsed = false
        try {
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            val doc = builder.parse(inputStream)
            val root = doc.documentElement

            val children = root.childNodes
            val len = children.length
            for (i in 0 until len) {
                val node = children.item(i)
                // Text, whitespace and comment nodes between elements are skipped.
                if (node.nodeType != Node.ELEMENT_NODE)
                    continue

                if (node.nodeName == "board") {
                    parseBoard(node as Element)
                }

                if (node.nodeName == "log") {
                    parseLog(node as Element)
                }
            }
            parsed = true
        } catch (e: Exception) {
            failed()
        } catch (e: Throwable) {
            failed()
            throw e
        } finally {
            if (parsed) success()
            try {
                inputStream.close()
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * Reads the lang attribute and the description, cause and solving children; a repeated child
     * overwrites the earlier text.
     */
    private fun buildError(el: Element): ErrorGroup.ErrorItem {
        val lang = el.getAttribute("lang")
        val error = ErrorGroup.ErrorItem(lang)
        val children = el.childNodes
        val len = children.length
        for (i in 0 until len) {
            val node2 = children.item(i)

            if (node2.nodeType != Node.ELEMENT_NODE)
                continue

            if (node2.nodeName == "description") {
                error.description = node2.textContent
            }

            if (node2.nodeName == "cause") {
                error.cause = node2.textContent
            }

            if (node2.nodeName == "solving") {
                error.solving = node2.textContent
            }

        }

        return error
    }

    /**
     * Language elements before the code child are dropped, and a later code restarts the group.
     * Integer.parseInt rejects non-numeric or space-padded text, which ends the whole parse via
     * _parse's catch.
     */
    private fun parseLog(el: Element) {
        var group: ErrorGroup? = null
        val children = el.childNodes
        val len = children.length
        for (i in 0 until len) {
            val node = children.item(i)

            if (node.nodeType != Node.ELEMENT_NODE)
                continue

            if (node.nodeName == "code") {
                val code = Integer.parseInt(node.textContent)
                group = ErrorGroup(code)
            }

            if (node.nodeName == "language") {
                if (group != null) {
                    val item = buildError(node as Element)
                    group.add(item)
                }
            }
        }

        if (group != null) {
            if (!mCodes.contains(group.code)) {
                errors.add(group)
                mCodes.add(group.code)
            }
        }
    }

    private fun parseBoard(el: Element) {
    }

    private fun success() {
        val eli = mListener.get()
        eli?.onErrorParserSuccess()
    }

    private fun failed() {
        val eli = mListener.get()
        eli?.onErrorParserFailed()
    }

}
