package com.peldelia.ext.infra.xsd.node;

import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public interface IXSDNode extends Serializable {

	public QName getQName();

	public int getIdentifier();

	public void addChild(IXSDNode child);

	public List<IXSDNode> getChildren();

	// Attributes that the node's parser does not know, by their QName.
	public Map<QName, String> getExtAttributes();

	public void accept(IXSDNodeVisitor visitor);

}
