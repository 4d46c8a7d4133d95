/*
 * A SAX handler that passes parse events to an XmlReaderState: document start, element start and
 * end, character text and processing instructions. Processing-instruction data is wrapped in a
 * TextScanner before it is handed on.
 */
package com.belretec.messenger.support;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
    public final XmlReaderState reader;

    public XmlContentHandler(XmlReaderState xmlReaderState) {
        super();
        this.reader = xmlReaderState;
    }

    @Override // org.xml.sax.ContentHandler
    public final void characters(char[] chars, int start, int length) throws XmlParseException {
        // SAX may split one text run across several characters calls, so each chunk is appended
        // instead of replacing what came before.
        String text = new String(chars, start, length);
        this.reader.appendText(text);
    }

    @Override // org.xml.sax.ContentHandler
    public final void endDocument() {
        // Document end does no more than dereference the reader.
        this.reader.getClass();
    }

    @Override // org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) {
        this.reader.handleEndElement(uri, localName, qName);
    }

    @Override // org.xml.sax.ContentHandler
    public final void processingInstruction(String target, String data) {
        // The instruction data is scanned through a static handler; the target string plays no
        // part in that handling.
        TextScanner scanner = new TextScanner(data);
        this.reader.getClass();
        XmlReaderState.handleProcessingInstruction(scanner);
        target.equals("xml-stylesheet");
    }

    @Override // org.xml.sax.ContentHandler
    public final void startDocument() {
        this.reader.startDocument();
    }

    @Override // org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws XmlParseException {
        this.reader.handleStartElement(uri, localName, qName, attributes);
    }
}
