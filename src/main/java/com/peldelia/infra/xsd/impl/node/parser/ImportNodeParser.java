/*
 * Parses an import element, storing its id, namespace and schemaLocation and passing other
 * attributes to the extension handler. Once all attributes are read, it loads the imported schema
 * through the shared schema parser.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;

import java.io.Reader;

import javax.xml.namespace.QName;

public class ImportNodeParser extends AbstractNodeParser<ImportNode> implements IXSDNodeParser {
	
	public QName getQName() {
		return Constants.IMPORT;
	}

	protected ImportNode createNode() {
		return new ImportNode();
	}

	protected void parseAttr(ImportNode importNode, IParseContext context, String namespace, String localName, String value, String prefix) {
		if("id".equals(localName)){
			importNode.setId(value);
		}else if("namespace".equals(localName)){
			importNode.setNamespace(value);
		}else if("schemaLocation".equals(localName)){
			importNode.setSchemaLocation(value);
		}else{
			super.parseExtAttr(importNode, context, namespace, localName, value, prefix);
		}
	}
	
	protected void afterParseAllAttrs(ImportNode importNode, IParseContext context){
		ILocationResolver resolver = context.getLocationResolver();
		if(resolver != null){
			// Resolves against the current schema node's location, so a schema node must already
			// be on the context. Without a resolver, nothing is loaded.
			String importSchemaLocation = resolver.resolveLocation(importNode.getNamespace(), importNode.getSchemaLocation(), context.getSchemaNode().getLocation());
			// 只解析没有解析过的
			if(importSchemaLocation != null && !context.getXMLSchemaParser().resolved(importSchemaLocation)){
				// A null reader means no content was found, and the import is left unloaded.
				Reader reader = resolver.resolveContent(importNode.getNamespace(), importNode.getSchemaLocation(), context.getSchemaNode().getLocation());
				if(reader != null){
					// The imported document is parsed here, before the rest of the current one is
					// read.
					context.getXMLSchemaParser().parse(reader, importSchemaLocation);
				}
			}
		}
	}

}
