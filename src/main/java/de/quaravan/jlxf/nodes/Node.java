package de.quaravan.jlxf.nodes;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.util.Iterator;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
  * This class represents an abstract node of the syntax tree.
*/
public abstract class Node {
	
	/**
	 * Skipped text before and after the node, and its position. Until setBeginInfo and setEndInfo
	 * run, these stay null or 0.
	 */
	private String leadingSkipped;
	private String tailingSkipped;
	private int beginLine;
	private int beginColumn;
	private int endLine;
	private int endColumn;
	
	/**
	 * Hashtable rejects null keys and values, so setData with either one null throws
	 * NullPointerException.
	 */
	private Hashtable<String, Object> data = new Hashtable<String, Object>();
	
	/**
	  * Sets the "beginning" informations.
	  *
	  * @param info the informations
	*/
	public void setBeginInfo(final NodeSourceInfo info) {
		// Values are copied out of info, so changing info later does not change this node. A null
		// info throws NullPointerException.
		leadingSkipped = info.skipped;
		beginLine = info.line;
		beginColumn = info.column;
	}
	
	/**
	  * Sets the "ending" informations.
	  *
	  * @param info the informations
	*/
	public void setEndInfo(final NodeSourceInfo info) {
		tailingSkipped = info.skipped;
		endLine = info.line;
		endColumn = info.column;
	}
	
	/**
	  * Returns the leading skipped text.
	  *
	*/
	public String getLeadingSkipped() {
		return leadingSkipped;
	}
	
	/**
	  * Returns the tailing skipped text.
	  *
	*/
	public String getTailingSkipped() {
		return tailingSkipped;
	}
	
	/**
	  * Returns the line where this node begins.
	  *
	*/
	public int getBeginLine() {
		return beginLine;
	}
	
	/**
	  * Returns the column where this node begins.
	  *
	*/
	public int getBeginColumn() {
		return beginColumn;
	}
	
	/**
	  * Returns the line where this node ends.
	  *
	*/
	public int getEndLine() {
		return endLine;
	}
	
	/**
	  * Returns the column where this node ends.
	  *
	*/
	public int getEndColumn() {
		return endColumn;
	}
	
	/**
	  * Returns an enumeration with all children.
	*/
	public abstract Enumeration<Node> getChildren();
	
	/**
	  * Returns a new {@link Iterator Iterator} for each implementing class to overwrite.
	  *
	  * @return the {@link Iterator Iterator}
	*/
	public abstract Iterator getIterator();
	
	/**
	  * Visits a {@link Visitor Visitor}.
	  *
	  * @param visitor the visitor to visit
	  * @exception VisitorException when the visitor encounters an error
	  * (e.g. because it is restricted to another type of {@link Node Node})
	*/
	public void visit(final Visitor visitor, final Context context) throws VisitorException {
		// Default dispatch. Node subclasses replace it with a call to their own accept method.
		visitor.acceptNode(this, context);
	}
	
	/**
	  * Stores data in this node.
	  *
	  * @param name the name (or "purpose")
	  * @param data the data itself
	*/
	public void setData(final String name, final Object data) {
		this.data.put(name, data);
	}
	
	/**
	  * Retrieves data which is stored in this node.
	  *
	  * @param name the name (or "purpose")
	  * @return the stored data
	*/
	public Object getData(final String name) {
		// Returns null for a name never stored. A null name throws NullPointerException.
		return data.get(name);
	}

    /**
     * Not a child node, and not part of getChildren or the iterator.
     */
    private Context outerContext;

    public void setOuterContext(final Context outerContext)
    {
        this.outerContext = outerContext;
    }

    public Context getOuterContext()
    {
        return outerContext;
    }
}
