package com.zaldetec.valdalor.commons

import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorLogXmlParserTest {

    @Test
    fun looksUpByLanguageFallingBackToEnglishThenToTheCode() {
        ErrorLogXmlParser.getInstance().parse("""
            <errorlog><log><code>501</code>
              <language lang="en"><description>Blade blocked</description><cause>Grass</cause></language>
              <language lang="it"><description>Lama bloccata</description></language>
            </log></errorlog>""".byteInputStream())

        assertEquals("Lama bloccata", ErrorLogXmlParser.getError(501, "it").description)
        assertEquals("Blade blocked", ErrorLogXmlParser.getError(501, "de").description)
        assertEquals("Unknown CODE [7]", ErrorLogXmlParser.getError(7, "it").description)
    }
}
