/*
 * Routes android.util.Xml.parse(String, ContentHandler) to the JDK's SAX parser, which reads the
 * whole string and sends each event to the given handler.
 */
package com.elvivan.icampus.android.fresnofire.shadows;

import android.util.Xml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/** Parses with the JDK's SAX parser, in place of the device's native Expat that Robolectric lacks. */
@Implements(Xml.class)
public class XmlShadow {

    @Implementation
    protected static void parse(String xml, ContentHandler contentHandler) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness fills in the local names that handlers read in startElement; without
        // it a SAX parser may leave them empty.
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(contentHandler);
        reader.parse(new InputSource(new StringReader(xml)));
    }
}
