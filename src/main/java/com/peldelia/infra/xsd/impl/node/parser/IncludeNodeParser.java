/*
 * Creates an IncludeNode for each include element. Every attribute is ignored, so the node carries
 * only what its constructor sets.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.nodes.IncludeNode;

import javax.xml.namespace.QName;

public class IncludeNodeParser extends AbstractNodeParser<IncludeNode> implements IXSDNodeParser {
	
	@Override
	public QName getQName() {
		return Constants.INCLUDE;
	}
	
	@Override
	protected IncludeNode createNode() {
		return new IncludeNode();
	}

	/**
	 * Extension attributes are not forwarded here, unlike in the import and schema parsers.
	 */
	@Override
	protected void parseAttr(IncludeNode includeNode, IParseContext context, String namespaceURI, String localName, String value, String prefix) {
		
	}

}
