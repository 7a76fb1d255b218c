/*
 * Prints an indented outline of a node tree to standard output. start resets the indent and visits
 * the root. acceptNode prints the node's class name with its begin and end line and column, then
 * raises the indent by indentWidth for the children and lowers it afterwards, so a node at depth n
 * is indented n times the width.
 */
package de.quaravan.jlxf.visitors;

import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.nodes.Node;

import java.net.URL;
import java.util.Enumeration;

/**
 * Prints the node tree with the source positions of each node to stdout.
 */
public class PrintTreeVisitor extends Visitor {

  private int indentWidth;
  private int indent;

  public PrintTreeVisitor( int indentWidth ) {
    this.indentWidth = indentWidth;
  }

  public PrintTreeVisitor() {
    this( 2 );
  }

  public void start( Node start, URL url ) throws VisitorException {
	this.indent = 0;
	start.visit( this, null );
  }

  protected void println( String s ) {
    for( int i = 0; i < indent; i++ ) {
      System.out.print( " " );
    }
    System.out.println( s );
  }

  public void acceptNode( Node node, Context context )
  throws VisitorException {
	// Produces lines such as "de.quaravan.jlxf.nodes.ForStatement ( 3, 5 ) - ( 4, 10 )".
	println( node.getClass().getName() + " ( " + node.getBeginLine() + ", " + node.getBeginColumn() + " ) - ( " + node.getEndLine() + ", " + node.getEndColumn() + " )" );
    Enumeration children = node.getChildren();
    indent += this.indentWidth;
    while( children.hasMoreElements() ) {
	  Node n = (Node) children.nextElement();
	  if( n != null ) {
 	    n.visit( this, context );
 	  }
    }
    indent -= this.indentWidth;
  }
}
