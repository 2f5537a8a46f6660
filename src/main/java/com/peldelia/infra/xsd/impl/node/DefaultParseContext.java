/*
 * Runs a StAX pull loop over one schema document. Each start tag goes to the parser registered for
 * its qname, and the returned nodes are built into a tree. A stack holds one entry per open
 * element, so the top entry is the parent of whatever parser is running. Schema nodes are also
 * collected in a list, tagged with this document's location. Parsers call back into the context
 * for attributes, namespaces and qname conversion; these read the stream reader's current
 * position, so they are valid only during parse.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.ext.infra.xsd.node.parser.ILocationResolver;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;
import com.peldelia.infra.xsd.impl.StaxFactoryProvider;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DefaultParseContext implements IParseContext {

	private String schemaLocation;
	
	private Reader reader;
	
	/**
	 * Shared by every context; each parse builds its own stream reader from it.
	 */
	private static XMLInputFactory inputFactory = StaxFactoryProvider.getXMLInputFactory();
	
	private XMLStreamReader streamReader;
	
	private ILocationResolver resolver;
	
	private XMLSchemaParser xmlSchemaParser;
	
	// IXSDNode 栈，用于保存 XSDNode 之间的父子关系
	private FastStack resultStack = new FastStack(16);
	
	// 生成的 SchemaNode 列表
	private List<SchemaNode> schemaNodes = new ArrayList<SchemaNode>();
	
	/**
	 * True while parse runs, so a nested parse call on the same context throws.
	 */
	private boolean start;
	
	public DefaultParseContext(Reader reader, String schemaLocation, ILocationResolver resolver, XMLSchemaParser xmlSchemaParser){
		this.reader = reader;
		this.schemaLocation = schemaLocation;
		this.resolver = resolver;
		this.xmlSchemaParser = xmlSchemaParser;
		this.schemaNodes = new ArrayList<SchemaNode>();
	}
	
	private void init(){
		try {
			this.streamReader = inputFactory.createXMLStreamReader(reader);
		} catch (Throwable e) {
			throw new XSDException( "PARSE_EXCEPTION", new Object[]{ schemaLocation }, e);
		}
	}

	public void parse() {
		
		if(start) throw new XSDException("PARSE_EXCEPTION", "cannot invoke parse again.", new Object[]{ schemaLocation });
		// With no parsers registered, nothing is read and the schema node list stays empty.
		if(XSDNodeParserRegistry.isEmpty()) return;
		init();
		this.start = true;
		int event = -1;
		boolean interrupt = false;
		
		try {
			while(!interrupt && (event = streamReader.next()) != XMLStreamConstants.END_DOCUMENT){
				switch(event) {
				case XMLStreamConstants.START_DOCUMENT :
				case XMLStreamConstants.START_ELEMENT : {
					QName qname = streamReader.getName();
					IXSDNodeParser parser = getParser(qname);
					if(parser == null) { 
						
						 // <schema></schema> 前可能存在一些非schema标签、非注释, 直接跳过并压入 null 占位
						if(getSchemaNode() == null) {
							// The null keeps pushes and pops paired, because the matching end tag
							// pops it. Children of such an element see a null parent and are not
							// attached, though a schema node among them is still recorded.
							resultStack.push(null);
							continue;
						}
						// Once a schema node exists, every element must have a registered parser.
						throw new XSDException("PARSE_EXCEPTION", "cannot found xsd node parser for qname '" + qname +  "'", new Object[]{ schemaLocation });
					}
					// The parser runs before this node is pushed, so getParentNode, during the
					// call and just after it, returns the enclosing element's node.
					IXSDNode xsdNode = parser.parse(this);	
					IXSDNode parentNode = getParentNode();
					if(parentNode != null){
						parentNode.addChild(xsdNode);
					}
					if(xsdNode instanceof SchemaNode){
						SchemaNode schemaNode = (SchemaNode)xsdNode;
						schemaNode.setLocation(schemaLocation);
						schemaNodes.add(schemaNode);
					}
					resultStack.push(xsdNode);					
				} break;
				case XMLStreamConstants.END_ELEMENT : {
					// Closing Constants.WSDL_TYPES falls through to the pop below and then ends
					// the loop, so the rest of the document is not read.
					if(Constants.WSDL_TYPES.equals(streamReader.getName())) { interrupt = true; }
				} 
				case XMLStreamConstants.END_DOCUMENT : {					
					resultStack.pop();
				} break;
				case XMLStreamConstants.COMMENT : {
				} break;

				}
			}
		} catch (XMLStreamException e) {
			throw new XSDException("PARSE_EXCEPTION", new Object[]{ schemaLocation }, e);
		} finally {
			// Cleared even when parsing throws.
			this.start = false;
		}
		
	}
	
	private IXSDNodeParser getParser(QName qname) {
		return XSDNodeParserRegistry.getParser(qname);
	}

	public String getAttributeValue(String localName) {
		// A null namespace means StAX does not check the namespace, so this matches by local name
		// alone.
		return getAttributeValue(null, localName);
	}

	public String getAttributeValue(String namespaceURI, String localName) {
		return streamReader.getAttributeValue(namespaceURI, localName);
	}

	public IXSDNode getParentNode() {
		return (IXSDNode)resultStack.peek();
	}
	
	public String getNamespaceURI(String prefix) {
		// A null prefix is looked up as the default namespace.
		if(prefix == null) prefix = "";
		return streamReader.getNamespaceURI(prefix);
	}

	public int getAttributeCount() {
		return streamReader.getAttributeCount();
	}

	public String getAttributeLocalName(int index) {
		return streamReader.getAttributeLocalName(index);
	}

	public String getAttributeNamespace(int index) {
		return streamReader.getAttributeNamespace(index);
	}

	public String getAttributePrefix(int index) {
		return streamReader.getAttributePrefix(index);
	}

	public String getAttributeValue(int index) {
		return streamReader.getAttributeValue(index);
	}

	public QName convert(String qname) {
		// For example, "xs:string" gives idx 2, looks up prefix "xs" in the reader's current scope
		// and keeps the local part "string". Plain "string" gives idx -1, uses the default
		// namespace and keeps the whole text.
		int idx = qname.indexOf(":");
		String namespace = null;
		if(idx > -1){
			namespace = streamReader.getNamespaceURI(qname.substring(0, idx));
		}else{
			namespace = streamReader.getNamespaceURI("");
		}
		return new QName(namespace, qname.substring(idx + 1));
	}

	public ILocationResolver getLocationResolver() {
		return resolver;
	}

	public SchemaNode getSchemaNode() {
		// The most recently added schema node, or null before the first one.
		return schemaNodes.size() == 0 ? null : schemaNodes.get(schemaNodes.size() - 1);
	}

	public List<SchemaNode> getSchemaNodes() {
		return schemaNodes;
	}

	public XMLSchemaParser getXMLSchemaParser() {
		return this.xmlSchemaParser;
	}

}
