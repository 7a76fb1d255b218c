package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a Initializer.
 * 
 * <p>
 * Grammar: static_kw? Block
 * </p>
 */
public class Initializer extends ClassBodyDeclaration {
	/**
	 * see {@link #setModifiers(int)} and {@link #getModifiers()}
	 */
	private int modifiers;
	/**
	 * see {@link #setBlock(Block)} and {@link #getBlock()}
	 */
	private Block block;

	/**
	 * Sets the modifiers value.
	 * 
	 * @param modifiers
	 *            see {@link #modifiers}
	 */
	public void setModifiers(int modifiers) {
		// The grammar allows only static_kw before the block. Modifiers are a plain value and
		// never appear among the children.
		this.modifiers = modifiers;
	}

	/**
	 * Returns the modifiers value.
	 * 
	 * @return modifiers
	 */
	public int getModifiers() {
		return modifiers;
	}

	/**
	 * Sets the Block.
	 * 
	 * @param block
	 *            see {@link #block}
	 */
	public void setBlock(Block block) {
		this.block = block;
	}

	/**
	 * Returns the Block.
	 * 
	 * @return block
	 */
	public Block getBlock() {
		return block;
	}

	/**
	 * {@inheritDoc}
	 */
	public Enumeration<Node> getChildren() {
		Vector<Node> result = new Vector<Node>();
		// A null block gives no children, but the iterator below still has one slot for it.
		if (block != null) {
			result.add(block);
		}
		return result.elements();
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator getIterator() {
		return new Iterator() {
			protected void init() {
				NodeListElement prev;
				NodeListElement temp;
				prev = this.current;
				temp = new NodeListElement() {
					public Node getValue() {
						return block;
					}

					public void remove() {
						block = null;
					}

					public void replace(Node newNode) {
						// The replacement must be a Block, or the cast throws ClassCastException.
						block = (Block) newNode;
					}
				};
				prev.setNextElement(temp);
				prev = temp;
			}
		};
	}

	/**
	 * Invokes the visitor.
	 * @param visitor The visitor
	 * @param ctx The modifyable-context
	 */
	public void visit(Visitor visitor, Context ctx) throws VisitorException {
		visitor.acceptInitializer(this, ctx);
	}
}
