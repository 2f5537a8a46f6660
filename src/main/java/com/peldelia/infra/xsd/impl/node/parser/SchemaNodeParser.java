/*
 * Maps each attribute of a schema element onto a SchemaNode, one call per attribute, matching on
 * local name. The form, block and final defaults are converted through their Constants enums.
 */
package com.peldelia.infra.xsd.impl.node.parser;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractNodeParser;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;

import javax.xml.namespace.QName;

public class SchemaNodeParser extends AbstractNodeParser<SchemaNode> implements IXSDNodeParser {
	
	@Override
	public QName getQName() {
		return Constants.SCHEMA;
	}
	
	@Override
	protected SchemaNode createNode() {
		return new SchemaNode();
	}

	@Override
	protected void parseAttr(SchemaNode schemaNode, IParseContext context, String namespace, String localName, String value, String prefix) {
		
		if("attributeFormDefault".equals(localName)){
			schemaNode.setAttributeFormDefault(Constants.Form.getEnum(value));
		}else if("blockDefault".equals(localName)){
			schemaNode.setBlockDefault(Constants.Block.getEnum(value));
		}else if("elementFormDefault".equals(localName)){
			schemaNode.setElementFormDefault(Constants.Form.getEnum(value));
		}else if("finalDefault".equals(localName)){
			schemaNode.setFinalDefault(Constants.Final.getEnum(value));
		}else if("id".equals(localName)){
			schemaNode.setId(value);
		}else if("targetNamespace".equals(localName)){
			// A missing value is stored as the empty string, so this path never sets a null target
			// namespace.
			if(value == null) value = "";
			schemaNode.setTargetNamespace(value);
		}else if("version".equals(localName)){
			schemaNode.setVersion(value);
		}else if("lang".equals(localName) && "xml".equals(prefix)){
			schemaNode.setLang(value);
		}else{
			// Every attribute not matched above, including other xml-prefixed ones, is handed to
			// the extension handler.
			super.parseExtAttr(schemaNode, context, namespace, localName, value, prefix);
		}
	}
	
	
	
}
