/*
 * Base class for element parsers. It creates the node, then hands each attribute of the current
 * start tag to the subclass in order. It runs a hook once all attributes have been seen.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

import javax.xml.namespace.QName;

public abstract class AbstractNodeParser<T extends IXSDNode> {

	public T parse(IParseContext context) {
		T node = createNode();
		for(int i = 0; i < context.getAttributeCount(); i++){
			parseAttr(node, context, context.getAttributeNamespace(i), context.getAttributeLocalName(i), context.getAttributeValue(i), context.getAttributePrefix(i));
		}
		// Runs after every attribute is set, so the hook can check or combine them.
		afterParseAllAttrs(node, context);
		return node;
	}

	protected abstract T createNode();

	protected abstract void parseAttr(T node, IParseContext context, String namespace, String localName, String value, String prefix);

	protected void afterParseAllAttrs(T node, IParseContext context) {
	}

	protected void parseExtAttr(T node, IParseContext context, String namespace, String localName, String value, String prefix) {
		// The key is the namespace and local name, and the prefix is dropped. A repeated key keeps
		// the last value.
		node.getExtAttributes().put(new QName(namespace, localName), value);
	}

}
