/*
 * JUnit tests that drive XMLSchemaParser over in-memory documents at fixed file: URIs. MapResolver
 * serves documents from a map keyed by resolved URI and logs every location whose content is asked
 * for. That log lets the tests assert what was and was not fetched. The cases cover typed schema
 * attributes, schemas inside WSDL types, imports followed once through a cycle, imports and
 * includes that are recorded but not loaded, visitor dispatch, a parser added to the static
 * registry, and error reporting.
 */
package com.peldelia.ext.infra.xsd.node.parser;

import static org.junit.Assert.*;

import com.peldelia.ext.infra.xsd.XSDException;
import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IParseContext;
import com.peldelia.infra.xsd.impl.node.IXSDNodeParser;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;
import com.peldelia.infra.xsd.impl.node.XSDNodeParserRegistry;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;
import com.peldelia.infra.xsd.impl.node.nodes.IncludeNode;

import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.junit.Test;

public class XMLSchemaParserTest {

	/**
	 * Namespace declaration for the xs prefix, spliced into each test document.
	 */
	private static final String XS = "xmlns:xs='http://www.w3.org/2001/XMLSchema'";

	// Documents by URI; records each location whose content is asked for.
	private static class MapResolver implements ILocationResolver {
		Map<String, String> documents = new HashMap<String, String>();
		List<String> loaded = new ArrayList<String>();

		public String resolveLocation(String namespace, String schemaLocation, String baseLocation) {
			// From file:/s/a.xsd, b/b.xsd gives file:/s/b/b.xsd, and from file:/s/b/b.xsd,
			// ../a.xsd gives back file:/s/a.xsd.
			return URI.create(baseLocation).resolve(schemaLocation).toString();
		}

		public Reader resolveContent(String namespace, String schemaLocation, String baseLocation) {
			String location = resolveLocation(namespace, schemaLocation, baseLocation);
			// The location is logged before the lookup, so requests with no document are recorded
			// too.
			loaded.add(location);
			String content = documents.get(location);
			return content == null ? null : new StringReader(content);
		}
	}

	private static SchemaNode parseOne(ILocationResolver resolver, String xml) {
		// Each document is parsed at base file:/s/a.xsd, and exactly one schema is expected.
		List<SchemaNode> schemas = new XMLSchemaParser(resolver).parse(new StringReader(xml), "file:/s/a.xsd");
		assertEquals(1, schemas.size());
		return schemas.get(0);
	}

	@Test
	public void readsSchemaAttributesAndChildren() {
		// A prolog and a comment precede the root. o:extra is in a foreign namespace, so it should
		// end up among the extension attributes. xml:lang should fill lang.
		SchemaNode schema = parseOne(null, "<?xml version='1.0'?><!-- c --><xs:schema " + XS + " xmlns:o='urn:o'"
				+ " targetNamespace='urn:t' elementFormDefault='qualified' attributeFormDefault='unqualified'"
				+ " blockDefault='#all' finalDefault='list' id='s1' version='1.2' xml:lang='en' o:extra='x'>"
				+ "<xs:include schemaLocation='i.xsd'/><xs:import namespace='urn:b' schemaLocation='b.xsd'/></xs:schema>");
		assertEquals("file:/s/a.xsd", schema.getLocation());
		assertEquals("urn:t", schema.getTargetNamespace());
		assertEquals(Constants.Form.qualified, schema.getElementFormDefault());
		assertEquals(Constants.Form.unqualified, schema.getAttributeFormDefault());
		assertEquals(Constants.Block.ALL, schema.getBlockDefault());
		assertEquals(Constants.Final.LIST, schema.getFinalDefault());
		assertEquals("s1", schema.getId());
		assertEquals("1.2", schema.getVersion());
		assertEquals("en", schema.getLang());
		assertEquals("x", schema.getExtAttributes().get(new QName("urn:o", "extra")));
		// Only o:extra counts: the xmlns declarations and xml:lang are not stored as extension
		// attributes.
		assertEquals(1, schema.getExtAttributes().size());
		// Children keep document order, include before import.
		assertTrue(schema.getChildren().get(0) instanceof IncludeNode);
		assertTrue(schema.getChildren().get(1) instanceof ImportNode);
	}

	@Test
	public void readsSchemasInsideWsdlTypes() {
		// Elements outside types are skipped, and both schemas inside types are returned in order.
		String wsdl = "<w:definitions xmlns:w='http://schemas.xmlsoap.org/wsdl/' " + XS + "><w:documentation>d</w:documentation>"
				+ "<w:types><xs:schema targetNamespace='urn:1'/><xs:schema targetNamespace='urn:2'/></w:types>"
				+ "<w:message name='m'/></w:definitions>";
		List<SchemaNode> schemas = new XMLSchemaParser(null).parse(new StringReader(wsdl), "file:/s/a.wsdl");
		assertEquals(2, schemas.size());
		assertEquals("urn:1", schemas.get(0).getTargetNamespace());
		assertEquals("urn:2", schemas.get(1).getTargetNamespace());
	}

	@Test
	public void followsImportsOnceThroughACycle() {
		MapResolver resolver = new MapResolver();
		// b imports a back, and ../a.xsd resolves to the location a was parsed at.
		resolver.documents.put("file:/s/b/b.xsd", "<xs:schema " + XS + " targetNamespace='urn:b'>"
				+ "<xs:import namespace='urn:a' schemaLocation='../a.xsd'/></xs:schema>");
		XMLSchemaParser parser = new XMLSchemaParser(resolver);
		parser.parse(new StringReader("<xs:schema " + XS + " targetNamespace='urn:a'>"
				+ "<xs:import namespace='urn:b' schemaLocation='b/b.xsd'/></xs:schema>"), "file:/s/a.xsd");
		assertEquals(2, parser.getSchemaNodes().size());
		// Only b is fetched. a was marked as resolved before its own parse began, so the cycle
		// stops there.
		assertEquals("[file:/s/b/b.xsd]", resolver.loaded.toString());
		// b comes first: the nested parse of b adds its schemas before a's parse adds its own.
		SchemaNode b = parser.getSchemaNodes().get(0);
		assertEquals("file:/s/b/b.xsd", b.getLocation());
		ImportNode backToA = (ImportNode)b.getChildren().get(0);
		assertEquals("urn:a", backToA.getNamespace());
		// The import keeps its schemaLocation as written, not resolved.
		assertEquals("../a.xsd", backToA.getSchemaLocation());
	}

	@Test
	public void recordsImportsWithoutFollowingThem() {
		String xml = "<xs:schema " + XS + "><xs:import namespace='urn:b' schemaLocation='b.xsd'/></xs:schema>";
		MapResolver empty = new MapResolver();
		// With no resolver, or a resolver lacking the document, the import is still recorded and
		// no second schema appears.
		for(ILocationResolver resolver : new ILocationResolver[]{ null, empty }){
			XMLSchemaParser parser = new XMLSchemaParser(resolver);
			SchemaNode schema = parser.parse(new StringReader(xml), "file:/s/a.xsd").get(0);
			assertEquals("b.xsd", ((ImportNode)schema.getChildren().get(0)).getSchemaLocation());
			assertEquals(1, parser.getSchemaNodes().size());
		}
		// The empty resolver was asked for the resolved location, e.g. file:/s/b.xsd, but returned
		// no content.
		assertEquals("[file:/s/b.xsd]", empty.loaded.toString());
	}

	@Test
	public void recordsIncludesWithoutLoadingThem() {
		MapResolver resolver = new MapResolver();
		resolver.documents.put("file:/s/i.xsd", "<xs:schema " + XS + "/>");
		XMLSchemaParser parser = new XMLSchemaParser(resolver);
		SchemaNode schema = parser.parse(new StringReader("<xs:schema " + XS + "><xs:include schemaLocation='i.xsd'/></xs:schema>"), "file:/s/a.xsd").get(0);
		assertEquals(Constants.INCLUDE, schema.getChildren().get(0).getQName());
		// The include is recorded but never reaches the resolver, even though its document is
		// available.
		assertTrue(resolver.loaded.isEmpty());
	}

	@Test
	public void visitsEachNodeByItsType() {
		// Import and include with no attributes still parse.
		SchemaNode schema = parseOne(null, "<xs:schema " + XS + "><xs:import/><xs:include/></xs:schema>");
		final List<String> visited = new ArrayList<String>();
		IXSDNodeVisitor visitor = new IXSDNodeVisitor() {
			public void visit(SchemaNode node) { visited.add("schema"); }
			public void visit(ImportNode node) { visited.add("import"); }
			public void visit(IncludeNode node) { visited.add("include"); }
		};
		schema.accept(visitor);
		for(IXSDNode child : schema.getChildren()) child.accept(visitor);
		// The schema is visited first, then each child in document order, each through the
		// overload for its type.
		assertEquals("[schema, import, include]", visited.toString());
	}

	@Test
	public void attachesTheNodeOfARegisteredParser() {
		final QName note = new QName("urn:n", "note");
		// The registry is static, so this parser stays registered for any tests that run after
		// this one in the same JVM.
		XSDNodeParserRegistry.register(new IXSDNodeParser() {
			public QName getQName() { return note; }
			public IXSDNode parse(IParseContext context) {
				AbstractXSDNode node = new AbstractXSDNode() {
					public void accept(IXSDNodeVisitor visitor) { }
				};
				node.setQName(note);
				node.getExtAttributes().put(new QName("type"), context.convert(context.getAttributeValue(0)).toString());
				// Looks up the prefix n, which is declared on the enclosing schema element.
				node.getExtAttributes().put(new QName("n"), context.getNamespaceURI("n"));
				return node;
			}
		});
		SchemaNode schema = parseOne(null, "<xs:schema " + XS + " xmlns:n='urn:n'><n:note type='xs:string'/></xs:schema>");
		Map<QName, String> attributes = schema.getChildren().get(0).getExtAttributes();
		assertEquals("{http://www.w3.org/2001/XMLSchema}string", attributes.get(new QName("type")));
		assertEquals("urn:n", attributes.get(new QName("n")));
	}

	@Test
	public void reportsMalformedXmlAndUnknownElements() {
		try {
			// The import tag is never closed, so the XML is malformed. The error carries the code
			// PARSE_EXCEPTION and names the document location.
			parseOne(null, "<xs:schema " + XS + "><xs:import></xs:schema>");
			fail();
		} catch (XSDException e) {
			assertEquals("PARSE_EXCEPTION", e.getCode());
			assertTrue(e.getMessage().contains("file:/s/a.xsd"));
		}
		try {
			// No parser is registered for xs:element, so the parse fails with a message naming the
			// document.
			parseOne(null, "<xs:schema " + XS + "><xs:element name='e'/></xs:schema>");
			fail();
		} catch (XSDException e) {
			assertTrue(e.getMessage().contains("cannot found xsd node parser"));
			assertTrue(e.getMessage().contains("file:/s/a.xsd"));
		}
	}

}
