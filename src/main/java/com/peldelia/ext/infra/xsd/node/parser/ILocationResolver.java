package com.peldelia.ext.infra.xsd.node.parser;

import java.io.Reader;

/**
 * Supplied by the caller: finds the document that an import names, relative to the location of
 * the importing schema.
 */
public interface ILocationResolver {

	// The location the imported document is known by, or null when it cannot be found.
	public String resolveLocation(String namespace, String schemaLocation, String baseLocation);

	// The imported document's content, or null when there is none.
	public Reader resolveContent(String namespace, String schemaLocation, String baseLocation);

}
