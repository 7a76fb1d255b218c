package de.quaravan.jlxf.util;

import de.quaravan.jlxf.nodes.Node;

import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * This is a kind of ad-hoc Iterator for node-lists.
 */
public abstract class Iterator {
    
    /** The current implementation of the node-list. */
    protected NodeListElement current = new NodeListElement() {
        /**
         * Gets the value.
         * 
         * @return the value
         */
        public Node getValue() {
            // The initial element stands before the first entry. Reading its value throws, so
            // remove and replace fail until getNext has moved on.
            throw new NoSuchElementException();
        }

        /**
         * Removes the.
         */
        public void remove() {
        }

        /**
         * Replace.
         * 
         * @param newElement the new element
         */
        public void replace(Node newElement) {
        }
    };

    /**
     * Initialize the root-element of the node-list.
     */
    protected abstract void init();

    /**
     * Instantiates a new iterator.
     */
    public Iterator() {
        // Runs from this constructor, before subclass field initializers have run, so init must
        // not rely on fields of the subclass.
        init();
    }
    
    /**
     * Gets the next.
     * 
     * @return the next
     */
    public Node getNext() {
        // Moves first and then reads, so the first call yields the first entry.
        advance();
        return getCurrent();
    }

    /**
     * Gets the current.
     * 
     * @return the current
     */
    private Node getCurrent() {
        // A null current means the walk has passed the end.
        if (current == null || current.getValue() == null) {
            throw new NoSuchElementException();
        } else {
            return current.getValue();
        } 
    }

    /**
     * Checks for next.
     * 
     * @return true, if successful
     */
    public boolean hasNext() {
        if (current == null) {
            return false;
        } else {
            return current.hasNext();
        } 
    }
    
    /**
     * Advance.
     */
    private void advance() {
        if (current == null) {
            return;
        }
        current = current.next();
    }

    /**
     * Remove the currently next element.
     */
    public void remove() {
        // remove and replace act on the entry last returned by getNext.
        if (current == null ||current.getValue() == null) {
            throw new NoSuchElementException();
        }
        current.remove();
    }

    /**
     * Replace the currently next element.
     * 
     * @param newElement the new element
     */
    public void replace(Node newElement) {
        if (current == null ||current.getValue() == null) {
            throw new NoSuchElementException();
        }
        current.replace(newElement);
    }

    /**
     * Anchor class for commonly needed functionality.
     */
    protected static abstract class NodeListElement {
        
        /** The next element. */
        private NodeListElement next;

        /**
         * Sets the next element.
         * 
         * @param next the new next element
         */
        public void setNextElement(NodeListElement next) {
            this.next = next;
        }

        
        public abstract Node getValue();
        public abstract void remove();
        public abstract void replace(Node newElement);

        /**
         * Returns the next element that has a value.
         */
        public NodeListElement next() {
            // Skips following elements that have no value, recursively, so the result is either
            // null or an element with a value.
            if (this.next != null && this.next.getValue() == null) {
                return this.next.next();
            } else {
                return this.next;
            }
        }
        
        public boolean hasNext() {
            if (next == null) {
                return false;
            }
            if (next.getValue() != null) {
                return true;
            }
            // Looks past valueless elements in the same way as next().
            return next.hasNext();
        }
    }

    /**
     * This implementation delivers actual data about
     * a node-list.
     */
    protected static class VectorNodeListElement extends NodeListElement {
        
        /** The next element. */
        private NodeListElement next;
        
        /** The cursor. */
        private int cursor = 0;
        
        /** The vector. */
        private java.util.Vector vector;
        private boolean removed = false;
        
        /**
         * Instantiates a new vector node list element.
         * 
         * @param vector the vector
         */
        public VectorNodeListElement(Vector vector) {
            this.vector = vector;
        }

        /**
         * Sets the next element.
         * 
         * @param next the new next element
         */
        public void setNextElement(NodeListElement next) {
            // Stores into this class's own next field, which hides the base field. next() and
            // hasNext() are overridden here to use it.
            this.next = next;
        }

        /**
         * Next.
         * 
         * @return the list element
         */
        public NodeListElement next() {
            // After remove, the following entry has shifted into cursor, so cursor stays put.
            // Removing b at 1 from [a,b,c] leaves c at 1.
            if (!removed) {
                cursor++;
            }
            removed = false;
            // Null entries in the vector are skipped. Once the vector is exhausted, the walk
            // passes to the following element.
            while (cursor < vector.size()) {
                if (vector.elementAt(cursor) != null) {
                    return this;
                }
                cursor++;
            }
            if (next != null && next.getValue() == null) {
                return this.next.next();
            } else {
                return this.next;
            }
        }

        /**
         * Checks for next.
         * 
         * @return true, if successful
         */
        public boolean hasNext() {
            // Same lookahead as next(), without moving the cursor.
            int lookaheadCursor = cursor;
            if (!removed) {
                lookaheadCursor++;
            }
            while (lookaheadCursor < vector.size()) {
                if (vector.elementAt(lookaheadCursor) != null) {
                    return true;
                }
                lookaheadCursor++;
            }
            if (next == null) {
                return false;
            }
            if (next.getValue() != null) {
                return true;
            }
            return next.hasNext();
        }

        
        /**
         * Gets the value.
         * 
         * @return the value
         */
        public Node getValue() {
           // A cursor past the end yields null, which marks this element as exhausted.
           if (cursor >= vector.size()) {
               return null;
           } else {
               return (Node) vector.elementAt(cursor);
           }
        }

        /**
         * Removes the.
         */
        public void remove() {
            vector.removeElementAt(cursor);
            removed = true;
        }

        /**
         * Replace.
         * 
         * @param newElement the new element
         */
        public void replace(Node newElement) {
            vector.setElementAt(newElement, cursor);
        }
    }
}
