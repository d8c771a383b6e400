package it.valsavik.ambrogiolibrary.packetsmanager.profile

import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.DefaultProfileParser
import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.ProfileDomParser
import it.valsavik.ambrogiolibrary.packetsmanager.profile.parser.ProfileItemInterface
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ProfileDomParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    private var error: String? = null
    private var completed = false
    private val listener = object : DefaultProfileParser.OnProfileParserListener {
        override fun onProfileParsingCompleted() { completed = true }
        override fun onProfileParsingError(message: String) { error = message }
    }

    private fun parse(xml: String): File = folder.newFile().apply { writeText(xml) }.also {
        ProfileDomParser.Parse(it, listener)
    }

    @Test
    fun profileFileBecomesTheProfile() {
        parse("""
            <config version="4">
              <release new="1"><text>New boards</text></release>
              <model modeltype="L60" programid="0x21" name="Deluxe" line="L60" model="L60D">
                <upgrade programid="34">Needs the new board</upgrade>
              </model>
              <firmware programid="33" name="main" type="default" path="fw/l60.hex" boards="am50">
                <actions><action>update</action><action>reset</action></actions>
              </firmware>
              <file path="fw/l60.hex" revision="12" config="3" md5="ABC"/>
              <file path="fw/rx.hex" revision="7" config="0" md5="DEF"/>
              <dependencies main="fw/l60.hex" programid="0">
                <rx4000 path="fw/rx.hex" hardware="2"/>
                <rx3000 index="1" path="fw/rx.hex"/>
              </dependencies>
              <manuals><manual programid="33,34" lang="en" file="l60.pdf"/></manuals>
              <bootsd path="sd/pkg.zip"><robot program_id="33" hardware="1" file="l60.json"/></bootsd>
            </config>
        """.trimIndent())

        assertTrue(completed)
        val profile = ProfileDomParser.getInstance().profile
        assertEquals(4, profile.version)
        assertTrue(profile.releaseNotesUpdated())
        assertEquals("New boards", profile.releaseNotes)
        assertEquals(0x21, profile.models[0].programId)
        assertEquals(34, profile.models[0].upgrade!!.programId)
        assertEquals("update,reset", profile.getfirmwares()[0].actions)
        assertEquals(listOf("fw/l60.hex", "fw/rx.hex"), profile.files.map { it.path })
        // a dependency takes the revision of its file, an rx3000 one the device of its channel
        assertEquals(listOf("rx4000", ProfileItemInterface.RXCHANNELS[1]), profile.dependencies.map { it.device })
        assertEquals(7, profile.dependencies[0].revision)
        assertEquals(2, profile.dependencies[0].hardware)
        assertEquals("33,34", profile.manuals[0].programIds)
        assertEquals("l60.json", profile.bootSDRobots[0].robots[0].name)
    }

    @Test
    fun fileThatIsNoProfileIsAnError() {
        parse("<links/>")
        assertTrue(error!!.contains("links"))
        assertTrue(!completed)
    }
}
