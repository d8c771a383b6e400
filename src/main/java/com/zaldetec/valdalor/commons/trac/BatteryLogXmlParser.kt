/*
 * Loads battery log entries from a bundled XML asset into a list of BatteryGroup objects, one per
 * numeric code, each holding per-language items. setup opens the asset and parses it on a new
 * thread, which fills batteryLogs and mCodes and then notifies the weakly held listener.
 * findBatteryLog and the companion helpers read that list through the single instance and fall
 * back to "en" or a placeholder. Lookups made before parsing ends see only the groups added so
 * far.
 */
package com.zaldetec.valdalor.commons.trac

import android.content.Context
import com.zaldetec.valdalor.commons.trac.model.BatteryGroup
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

class BatteryLogXmlParser private constructor(){

    companion object {

        private const val DEFAULT_LANG = "en"
        private const val BATTERY_LOG_FILE = "logs/batterylogAM2000.xml"

        /**
         * Created on the first getInstance call and reused, so every companion helper reads the
         * same parsed list.
         */
        private var instance: BatteryLogXmlParser? = null

        fun getInstance(): BatteryLogXmlParser {
            if (instance == null)
                instance = BatteryLogXmlParser()
            return instance!!
        }

        /**
         * Gives the label in lang, or else the "en" label; returns null only when no group has the
         * code.
         */
        fun findTitle(code: Int, lang: String): String? {
            for (log in getInstance().batteryLogs) {
                if (log.code == code) {
                    val data = log.getBatteryLogData(lang)
                    return if (data != null) data.label else log.getBatteryLogData(DEFAULT_LANG)!!.label
                }
            }
            return null
        }

        fun getBatteryLog(batteryLogCode: Int, coutryCode: String): BatteryGroup.BatteryItem {
            return getInstance().findBatteryLog(batteryLogCode, coutryCode)
        }
    }

    /**
     * Weak, so the singleton does not keep the listener alive; once the listener is collected, no
     * callback runs.
     */
    private var mListener = WeakReference<BatteryLogInterface>(null)

    private val batteryLogs = arrayListOf<BatteryGroup>()

    val count: Int
        get() {
            return batteryLogs.size
        }

    /**
     * Holds the codes already stored, so a code repeated in the XML keeps its first group.
     */
    private val mCodes = arrayListOf<Int>()

    fun setListener(listener: BatteryLogInterface?): BatteryLogXmlParser {
        mListener = WeakReference(listener)
        return this
    }

    /**
     * Returns before parsing ends; if the asset cannot be opened, the exception is only printed
     * and no callback fires.
     */
    fun setup(context: Context): BatteryLogXmlParser {
        try {
            val ins = context.assets.open(BATTERY_LOG_FILE)
            parseAsync(ins)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * An item counts only if it is non-null and not isNull. Failing that, "en" gets a placeholder
     * with "CODE [n]", and any other language recurses once with "en". Example: code 99 absent
     * with "fr" recurses, then returns the CODE [99] placeholder.
     */
    fun findBatteryLog(batteryLogCode: Int, countryCode: String?): BatteryGroup.BatteryItem {
        var error: BatteryGroup.BatteryItem? = null

        var found = false
        for (g in batteryLogs) {
            if (g.code == batteryLogCode) {
                error = g.getBatteryLogData(countryCode)
                if (error != null && !error.isNull()) {
                    found = true
                }
                break
            }
        }

        if (!found && countryCode == DEFAULT_LANG) {
            val title = String.format("CODE [%d]", batteryLogCode)
            error = BatteryGroup.BatteryItem(DEFAULT_LANG, "Unknown ", title)
            found = true
        }

        return if (!found) {
            findBatteryLog(batteryLogCode, DEFAULT_LANG)
        } else error!!
    }

    fun parseAsync(inputStream: InputStream) {
        val thread = Thread { _parse(inputStream) }
        thread.start()
    }

    fun parse(inputStream: InputStream) {
        _parse(inputStream)
    }

    /**
     * Dispatches the direct children of the root by tag. An Exception reports failed and is
     * swallowed; other Throwables report failed and are rethrown. success fires only if the loop
     * finished, the stream is always closed, and groups added before a failure stay in the list.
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

    private fun buildBatteryLog(el: Element): BatteryGroup.BatteryItem {
        val lang = el.getAttribute("lang")
        val error = BatteryGroup.BatteryItem(lang)
        val children = el.childNodes
        val len = children.length
        for (i in 0 until len) {
            val node2 = children.item(i)

            if (node2.nodeType != Node.ELEMENT_NODE)
                continue

            if (node2.nodeName == "label") {
                error.label = node2.textContent
            }

            if (node2.nodeName == "description") {
                error.description = node2.textContent
            }
        }

        return error
    }

    /**
     * A code child starts the group, so earlier language elements are dropped and a second code
     * discards the items gathered so far. Non-numeric code text throws and aborts the whole parse.
     */
    private fun parseLog(el: Element) {
        var group: BatteryGroup? = null
        val children = el.childNodes
        val len = children.length
        for (i in 0 until len) {
            val node = children.item(i)

            if (node.nodeType != Node.ELEMENT_NODE)
                continue

            if (node.nodeName == "code") {
                val code = Integer.parseInt(node.textContent)
                group = BatteryGroup(code)
            }

            if (node.nodeName == "language") {
                if (group != null) {
                    val item = buildBatteryLog(node as Element)
                    group.add(item)
                }
            }
        }

        if (group != null) {
            if (!mCodes.contains(group.code)) {
                batteryLogs.add(group)
                mCodes.add(group.code)
            }
        }
    }

    private fun parseBoard(el: Element) {
    }

    /**
     * Runs on the parsing thread, which is a background thread for parseAsync.
     */
    private fun success() {
        val eli = mListener.get()
        eli?.onBatteryParserSuccess()
    }

    private fun failed() {
        val eli = mListener.get()
        eli?.onBatteryParserFailed()
    }
}
