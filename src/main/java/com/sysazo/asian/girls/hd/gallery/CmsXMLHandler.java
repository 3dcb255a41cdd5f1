package com.sysazo.asian.girls.hd.gallery;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the CMS document, {@code <cms>} with one {@code <item>} per configuration value, from
 * the server. promenjive gets each item's trimmed text in document order: item 1 is the refresh
 * period in days and item k goes to GlavniAct's configuration slot k.
 */
public class CmsXMLHandler extends DefaultHandler {

	/**
	 * This list is never cleared, so a second read on the same handler appends after the first
	 * document's items.
	 */
	public ArrayList<String> promenjive = new ArrayList<String>();
	private StringBuilder tekst;

	public void procitajXMLSaServera(String adresa) throws Exception {
		// This blocks on the network, and Android throws NetworkOnMainThreadException on the main
		// thread, so call it from a background thread.
		InputStream in = new URL(adresa).openStream();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, this);
		} finally {
			in.close();
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("item")) {
			tekst = new StringBuilder();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside an item, such as whitespace between items, is dropped.
		if (tekst != null) {
			tekst.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("item")) {
			// "<item> 7 </item>" gives "7", and an empty item gives "".
			promenjive.add(tekst.toString().trim());
			tekst = null;
		}
	}
}
