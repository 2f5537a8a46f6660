/*
 * Holds the state every node shares: its element name, a numeric identifier, its children in
 * order, and the attributes no parser recognised.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public abstract class AbstractXSDNode implements IXSDNode {

	private static final long serialVersionUID = 1L;

	private QName qname;

	private int identifier;

	private List<IXSDNode> children = new ArrayList<IXSDNode>();

	/**
	 * Insertion order is kept, so unknown attributes come back in the order they were parsed.
	 */
	private Map<QName, String> extAttributes = new LinkedHashMap<QName, String>();

	public QName getQName() {
		return qname;
	}

	public void setQName(QName qname) {
		this.qname = qname;
	}

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		this.identifier = identifier;
	}

	public void addChild(IXSDNode child) {
		children.add(child);
	}

	public List<IXSDNode> getChildren() {
		// Returns the list itself, so changes made through it change this node.
		return children;
	}

	public Map<QName, String> getExtAttributes() {
		return extAttributes;
	}

}
