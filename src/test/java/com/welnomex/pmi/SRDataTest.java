/*
 * Checks that SRData can be written to XML and read back from a parsed DOM element. The parse
 * helper turns a string into that element. A second test checks that an element of another kind
 * leaves the name null.
 */
package com.welnomex.pmi;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

public class SRDataTest {
    private static Node parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    @Test
    public void xmlRoundTripKeepsNameAndStringButNotTheNumber() throws Exception {
        SRData read = new SRData(parse(new SRData("a&b<c>\"d\"", 3.5).toXml("  ")));
        assertEquals("a&b<c>\"d\"", read.getName());
        assertEquals("3.5", read.getString());
        // The numeric value is not restored from the XML and reads 0.0.
        assertEquals(0.0, read.getValue(), 0.0);
    }

    @Test
    public void otherElementIsIgnored() throws Exception {
        assertNull(new SRData(parse("<Other name=\"n\" value=\"v\"/>")).getName());
    }
}
