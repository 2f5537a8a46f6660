/*
 * Node for an import element. It stores the id, namespace and schemaLocation attributes exactly as
 * written; the location is not resolved.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class ImportNode extends AbstractXSDNode implements IXSDNode {

	private static final long serialVersionUID = 1L;

	private String id;

	private String namespace;

	private String schemaLocation;

	public ImportNode(){
		this.setQName(Constants.IMPORT);
		// Identifier 2 sets import nodes apart from schema nodes, which use 0.
		this.setIdentifier(2);
	}

	public void accept(IXSDNodeVisitor visitor) {
		// Selects the visitor's ImportNode overload.
		visitor.visit(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public void setSchemaLocation(String schemaLocation) {
		// Relative values such as ../a.xsd stay relative here; the resolver resolves them.
		this.schemaLocation = schemaLocation;
	}

}
