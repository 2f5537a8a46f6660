package com.peldelia.ext.infra.xsd.node.parser;

import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.DefaultParseContext;
import com.peldelia.infra.xsd.impl.node.IParseContext;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the schemas of an XSD or WSDL document, and with a resolver those of the documents they
 * import, each document once.
 */
public class XMLSchemaParser {

	private ILocationResolver resolver;

	private Set<String> resolvedLocations = new HashSet<String>();

	private List<SchemaNode> schemaNodes = new ArrayList<SchemaNode>();

	// With a null resolver imports are recorded but not followed.
	public XMLSchemaParser(ILocationResolver resolver){
		this.resolver = resolver;
	}

	public List<SchemaNode> parse(Reader reader, String schemaLocation) {
		// Marked first, so a document that imports this one back does not parse it again.
		resolvedLocations.add(schemaLocation);
		IParseContext context = new DefaultParseContext(reader, schemaLocation, resolver, this);
		context.parse();
		schemaNodes.addAll(context.getSchemaNodes());
		return context.getSchemaNodes();
	}

	public boolean resolved(String schemaLocation) {
		return resolvedLocations.contains(schemaLocation);
	}

	public List<SchemaNode> getSchemaNodes() {
		return schemaNodes;
	}

}
