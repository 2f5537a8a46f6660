/*
 * Keeps a process-wide static map from element QName to its parser. The map is loaded with the
 * schema, import and include parsers when the class initialises.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.infra.xsd.impl.node.parser.ImportNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.IncludeNodeParser;
import com.peldelia.infra.xsd.impl.node.parser.SchemaNodeParser;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class XSDNodeParserRegistry {

	/**
	 * Shared by every parse in the JVM, so a registration affects all later parses.
	 */
	private static Map<QName, IXSDNodeParser> parsers = new HashMap<QName, IXSDNodeParser>();

	static {
		register(new SchemaNodeParser());
		register(new ImportNodeParser());
		register(new IncludeNodeParser());
	}

	public static IXSDNodeParser getParser(QName qname) {
		// Null when no parser is registered for the element.
		return parsers.get(qname);
	}

	public static boolean isEmpty() {
		return parsers.isEmpty();
	}

	// A parser registered for a QName that already has one replaces it.
	public static void register(IXSDNodeParser parser) {
		parsers.put(parser.getQName(), parser);
	}

}
