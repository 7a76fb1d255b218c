package de.quaravan.jlxf.nodes;

/**
 * Source span from a start (line, column) to an end (line, column). All four values are 0 until
 * the setters run.
 */
public class Position {

    private int startLine;
    private int startPos;
    private int endLine;
    private int endPos;

    public Position() {

    }

    /**
     * Set start position, at line 'line' at column 'pos'
     * @param line the line number
     * @param pos the position in the line
     * @return the position (for "fluent interfaces")
     */
    public Position setStartPos(int line, int pos) {
        startLine = line;
        startPos = pos;
        return this;
    }

    /**
     * Set end position, at line 'line' at column 'pos'
     * @param line the line number
     * @param pos the position in the line
     * @return the position (for "fluent interfaces")
     */
    public Position setEndPos(int line, int pos) {
        endLine = line;
        endPos = pos;
        return this;
    }

    /**
     * Check if a given position is inside this position
     * @param line the line
     * @param pos the pos
     * @return true, if (line, pos) is inside
     */
    public boolean isInside(int line, int pos) {
        // Both ends are inclusive. For the span (3,5)-(5,2), the points (4,0) and (5,2) are
        // inside, while (3,4) and (5,3) are not.
        return 
               (startLine < line && line < endLine)
            || (startLine == line && endLine == line && startPos <= pos && pos <= endPos)
            || (startLine == line && endLine > line && startPos <= pos) 
            || (startLine < line && endLine == line && pos <= endPos)
        ;
    }

    /**
     * True only strictly before the start. For start (3,5), (3,4) is before but (3,5) is not.
     */
    public boolean isBefore(int line, int pos) {
        return line < startLine || (line == startLine && pos < startPos);
    }

    /**
     * True only strictly after the end. For end (5,2), (5,3) is after but (5,2) is not.
     */
    public boolean isAfter(int line, int pos) {
        return line > endLine || (line == endLine && pos > endPos);
    }

    /**
     * Reports the start line only. The end has no getter.
     */
    public int getLine() {
        return startLine;
    }

    public int getPos() {
        return startPos;
    }

    public String toString() {
        return new StringBuffer()
            .append("(").append(startLine).append(", ").append(startPos).append(")")
            .append("-")
            .append("(").append(endLine).append(", ").append(endPos).append(")")
            .toString();
    }

}
