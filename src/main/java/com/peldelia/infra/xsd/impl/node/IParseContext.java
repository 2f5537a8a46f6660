package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * This is what node parsers see of the parse in progress, and the attribute and namespace getters
 * refer to the element being parsed.
 */
public interface IParseContext  {

	/*
	 * The following methods allow access to the state of the stream reader when it is positioned on
	 * an ATTRIBUTE or NAMESPACE.
	 */

	public int getAttributeCount();

	public String getAttributeNamespace(int index);

	public String getAttributeLocalName(int index);

	public String getAttributePrefix(int index);

	public String getAttributeValue(int index);

	public String getNamespaceURI(String prefix);


	public SchemaNode getSchemaNode();

	public List<SchemaNode> getSchemaNodes();
	
	public ILocationResolver getLocationResolver();

	public QName convert(String qname);
	
	public void parse();
	
	public XMLSchemaParser getXMLSchemaParser();
	
}
