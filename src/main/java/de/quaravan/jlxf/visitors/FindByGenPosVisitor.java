/*
 * Finds the innermost node whose "genPos" range contains a given line and column. setPosition
 * stores the target point, and start clears the result and descends only if the root's range holds
 * the point. acceptNode records each node it is given and then descends into the children that
 * contain the point, so getNode returns the last node recorded.
 */
package de.quaravan.jlxf.visitors;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.nodes.Position;

import java.net.URL;
import java.util.Enumeration;

/**
 * Visitor to find a node given its position in the generated code.
 */
public class FindByGenPosVisitor extends Visitor {

	Node foundNode;
	int line;
	int pos;

	public void start(Node start, URL url) throws VisitorException {
		this.foundNode = null;
		Position p = (Position) start.getData("genPos");
		// If the root's range misses the point, nothing is visited and getNode returns null.
		if (p.isInside(line, pos)) {
			start.visit(this, null);
		}
	}

	public void setPosition(int line, int pos) {
		this.line = line;
		this.pos = pos;
	}

	public Node getNode() {
		return foundNode;
	}

	public void acceptNode(Node node, Context context) throws VisitorException {
		Enumeration children = node.getChildren();
		this.foundNode = node;
		while (children.hasMoreElements()) {
			Node n = (Node) children.nextElement();
			if (n != null) {
				Position p = (Position) n.getData("genPos");
				if (p.isInside(line, pos)) {
					n.visit(this, context);
				}
			}
		}
	}
}
