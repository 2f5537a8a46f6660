/*
 * Has one overload per node class. Each node's accept calls the overload for its own type, so
 * handlers get typed nodes without casting.
 */
package com.peldelia.infra.xsd.impl.node;

import com.peldelia.ext.infra.xsd.node.SchemaNode;
import com.peldelia.infra.xsd.impl.node.nodes.ImportNode;
import com.peldelia.infra.xsd.impl.node.nodes.IncludeNode;

public interface IXSDNodeVisitor {

	public void visit(SchemaNode node);

	public void visit(ImportNode node);

	public void visit(IncludeNode node);

}
