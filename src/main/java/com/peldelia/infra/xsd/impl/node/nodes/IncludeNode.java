/*
 * Tree node for an include element. The constructor fixes its qname to Constants.INCLUDE and sets
 * its identifier, and accept dispatches to the visitor's IncludeNode overload.
 */
package com.peldelia.infra.xsd.impl.node.nodes;

import com.peldelia.ext.infra.xsd.node.Constants;
import com.peldelia.ext.infra.xsd.node.IXSDNode;
import com.peldelia.infra.xsd.impl.node.AbstractXSDNode;
import com.peldelia.infra.xsd.impl.node.IXSDNodeVisitor;

public class IncludeNode extends AbstractXSDNode implements IXSDNode {

	private static final long serialVersionUID = 7527430135997834793L;

	public IncludeNode(){
		this.setQName(Constants.INCLUDE);
		this.setIdentifier(1);
	}
	
	public void accept(IXSDNodeVisitor visitor) {
		visitor.visit(this);
	}

}
