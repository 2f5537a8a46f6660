/*
 * Node for a schema element. It holds that element's attributes as typed fields, and also the
 * location its document was read from. Children and unrecognised attributes are kept by the base
 * class.
 */
package com.peldelia.ext.infra.xsd.node;

import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class SchemaNode extends AbstractXSDNode implements IXSDNode {

	private static final long serialVersionUID = 1L;

	/**
	 * This field and the other attribute fields stay null until their setter is called.
	 */
	private Constants.Form attributeFormDefault;

	private Constants.Form elementFormDefault;

	/**
	 * Holds a single constant, either ALL for "#all" or one token.
	 */
	private Constants.Block blockDefault;

	private Constants.Final finalDefault;

	private String id;

	private String targetNamespace;

	private String version;

	/**
	 * The value of the element's xml:lang attribute.
	 */
	private String lang;

	// Where the document of this schema was read from.
	private String location;

	public SchemaNode(){
		// The name and identifier are fixed on construction, so every instance reports xs:schema
		// and identifier 0. ImportNode uses 2.
		this.setQName(Constants.SCHEMA);
		this.setIdentifier(0);
	}

	public void accept(IXSDNodeVisitor visitor) {
		// Double dispatch: the static type here selects the visitor's SchemaNode overload.
		visitor.visit(this);
	}

	public Constants.Form getAttributeFormDefault() {
		return attributeFormDefault;
	}

	public void setAttributeFormDefault(Constants.Form attributeFormDefault) {
		this.attributeFormDefault = attributeFormDefault;
	}

	public Constants.Form getElementFormDefault() {
		return elementFormDefault;
	}

	public void setElementFormDefault(Constants.Form elementFormDefault) {
		this.elementFormDefault = elementFormDefault;
	}

	public Constants.Block getBlockDefault() {
		return blockDefault;
	}

	public void setBlockDefault(Constants.Block blockDefault) {
		this.blockDefault = blockDefault;
	}

	public Constants.Final getFinalDefault() {
		return finalDefault;
	}

	public void setFinalDefault(Constants.Final finalDefault) {
		this.finalDefault = finalDefault;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

}
