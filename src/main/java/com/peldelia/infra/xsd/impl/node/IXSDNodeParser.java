package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.IXSDNode;

import javax.xml.namespace.QName;

public interface IXSDNodeParser {

	public QName getQName();

	// Called while the stream is on the element's start tag.
	public IXSDNode parse(IParseContext context);

}
