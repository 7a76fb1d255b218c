package de.quaravan.jlxf.nodes;

/**
  * This class represents source informations about nodes.
*/
public class NodeSourceInfo {
	
	/**
	 * Public mutable fields. Node copies their values when setBeginInfo or setEndInfo runs.
	 */
	public String skipped;
	public int line;
	public int column;
	
}
