package it.valsavik.ambrogiolibrary.packetsmanager.profile.parser

import it.valsavik.ambrogiolibrary.packetsmanager.profile.ProfileParserApi as Api
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Action
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.BootSD
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Documents
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Files
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Firmwares
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Lines
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Links
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Manuals
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Notes
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.RobotJson
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * DOM parser of the profile file:
 *
 *     <config version="5">
 *       <release new="1"><text>notes</text></release>
 *       <links><url name= image= lang= title= description= download="0|1">address</url></links>
 *       <documents><item name= type= lang= path= title= description= date=/></documents>
 *       <notes><note name= lang= image=>description</note></notes>
 *       <group name= description= image= documents=/>                         (a product line)
 *       <model modeltype= programid= name= line= description= image= documents=>
 *         <upgrade programid=>note</upgrade></model>
 *       <firmware programid= name= type= priority= path= boards= description= documents= notes=
 *         bootsd="0|1"><actions><action>update</action></actions></firmware>
 *       <file path= revision= config= md5=/>
 *       <manuals><manual programid="12,13" lang= file= title= description= image=/></manuals>
 *       <dependencies main="firmware path" programid="0 (all) or id">
 *         <rx4000 path= hardware=/> <rx3000 index="0..2" path= hardware=/> ...</dependencies>
 *       <bootsd path=><robot program_id= hardware= file=/></bootsd>
 *       <actions><action name= lang=>description</action></actions>
 *     </config>
 *
 * A dependency's revision is the revision its file has in the file list.
 */
class ProfileDomParser private constructor() : DefaultProfileParser() {

    private val nodeParsers: Map<String, ProfileItemInterface> = mapOf(
        Api.RELEASE to ProfileItemInterface { e, p ->
            p.releaseNotesNew = e.int(Api.NEW) != 0
            p.releaseNotes = e.children().firstOrNull { it.tagName == Api.TEXT }?.textContent?.trim().orEmpty()
        },
        Api.LINKS to ProfileItemInterface { e, p ->
            e.children().forEach {
                p.links.add(Links(it.text(Api.NAME), it.text(Api.IMAGE), it.text(Api.LANG), it.textContent.trim(),
                    it.text(Api.TITLE), it.text(Api.DESCRIPTION), it.int(Api.DOWNLOAD)))
            }
        },
        Api.DOCUMENTS to ProfileItemInterface { e, p ->
            e.children().forEach {
                p.documents.add(Documents(it.text(Api.NAME), it.text(Api.TYPE), it.text(Api.LANG), it.text(Api.PATH),
                    it.text(Api.TITLE), it.text(Api.DESCRIPTION), it.text(Api.DATE)))
            }
        },
        Api.NOTES to ProfileItemInterface { e, p ->
            e.children().forEach {
                p.notes.add(Notes(it.text(Api.NAME), it.text(Api.LANG), it.textContent.trim(), it.text(Api.IMAGE)))
            }
        },
        Api.GROUP to ProfileItemInterface { e, p ->
            p.lines.add(Lines(e.text(Api.NAME), e.text(Api.DESCRIPTION), e.text(Api.IMAGE), e.text(Api.DOCUMENTS)))
        },
        Api.MODEL to ProfileItemInterface { e, p ->
            p.models.add(Models(e.text("modeltype"), e.int(Api.PROGRAMID), e.text(Api.NAME), e.text("line"),
                e.text(Api.MODEL), e.text(Api.DESCRIPTION), e.text(Api.IMAGE), e.text(Api.DOCUMENTS)).apply {
                upgrade = e.children().firstOrNull { it.tagName == Api.UPGRADE }
                    ?.let { Models.Upgrade(it.int(Api.PROGRAMID), it.textContent.trim()) }
            })
        },
        Api.FIRMWARE to ProfileItemInterface { e, p ->
            val actions = e.children().filter { it.tagName == Api.ACTIONS }.flatMap { it.children() }
                .joinToString(",") { it.textContent.trim() }
            p.getfirmwares().add(Firmwares(e.int(Api.PROGRAMID), e.text(Api.NAME), e.text(Api.TYPE), e.text(Api.PRIORITY),
                e.text(Api.PATH), e.text(Api.BOARDS), e.text(Api.DESCRIPTION), actions, e.text(Api.DOCUMENTS),
                e.text(Api.NOTES), e.int(Api.BOOTSD)))
        },
        Api.FILE to ProfileItemInterface { e, p ->
            p.files.add(Files(e.text(Api.PATH).orEmpty(), e.int(Api.REVISION), e.int("config"), e.text(Api.MD5).orEmpty()))
        },
        Api.MANUALS to ProfileItemInterface { e, p ->
            e.children().forEach {
                p.manuals.add(Manuals(null, it.text(Api.PROGRAMID), it.text(Api.LANG).orEmpty(), it.text(Api.FILE).orEmpty(),
                    it.text(Api.TITLE), it.text(Api.DESCRIPTION), it.text(Api.IMAGE)))
            }
        },
        Api.DEPENDENCIES to ProfileItemInterface { e, p ->
            e.children().forEach {
                val device = if (it.tagName == Api.RX3000 && it.hasAttribute(Api.INDEX))
                    ProfileItemInterface.RXCHANNELS[it.int(Api.INDEX)] else it.tagName
                p.dependencies.add(Dependencies(device, it.text(Api.PATH), 0, e.text("main"), e.int(Api.PROGRAMID),
                    it.int(Api.HARDWARE)))
            }
        },
        Api.BOOTSD to ProfileItemInterface { e, p ->
            p.bootSDRobots.add(BootSD(e.text(Api.PATH), e.children().map {
                RobotJson(it.text(Api.PROGRAM_ID) ?: "0", it.text(Api.HARDWARE) ?: "0", it.text(Api.FILE))
            }.toMutableList()))
        },
        Api.ACTIONS to ProfileItemInterface { e, p ->
            e.children().forEach {
                p.actions.add(Action(it.text(Api.NAME), it.text(Api.LANG), it.textContent.trim()))
            }
        }
    )

    override fun parse(xml: File, listener: OnProfileParserListener?) {
        try {
            val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).documentElement
            if (root.tagName != Api.CONFIG) throw IllegalArgumentException("Not a profile: <${root.tagName}>")
            val profile = Profile()
            profile.version = root.int(Api.VERSION)
            root.children().forEach { nodeParsers[it.tagName]?.parse(it, profile) }
            val revisions = profile.files.associate { it.path to it.revision }
            profile.dependencies.forEach { it.revision = revisions[it.path] ?: 0 }
            mProfile = profile
            mClient?.onProfileParseCompleted()
            listener?.onProfileParsingCompleted()
        } catch (e: Exception) {
            e.printStackTrace()
            mClient?.onProfileError()
            listener?.onProfileParsingError(e.message ?: e.toString())
        }
    }

    companion object {
        private val instance = ProfileDomParser()

        @JvmStatic
        fun getInstance(): ProfileDomParser = instance

        /**
         * Parses profileFile into the shared parser's profile.
         */
        @JvmStatic
        fun Parse(profileFile: File, listener: OnProfileParserListener?) = instance.parse(profileFile, listener)
    }
}
