package de.quaravan.jlxf.util;

import de.quaravan.jlxf.context.Context;

/**
 * The Class NoTypeDefFoundException.
 */
public class NoTypeDefFoundException extends Exception {

    /**
     * Instantiates a new no type def found exception.
     */
    public NoTypeDefFoundException() {
        super();
    }

    /**
     * Instantiates a new no type def found exception.
     * 
     * @param text the text
     */
    public NoTypeDefFoundException(String text) {
        super(text);
    }

    /**
     * Instantiates a new no type def found exception.
     * 
     * @param context the context
     * @param type the type
     */
    public NoTypeDefFoundException(Context context, String type) {
        // The message names the missing type followed by the context's string form.
        super("No type definition found for type: " + type + ", in context: "
                + context);
    }
}
