package de.quaravan.jlxf.execution;

import java.io.File;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents the commandline that is passed. Additional options can
 * be defined by instances of class Option.
 * 
 * @see Option
 */
public class Commandline {
	/**
	 * Storing all options of the type Option. The hashtable key is the switch
	 * that starts an option (without leading '-').
	 */
	Hashtable<String, Option> options;

	/**
	 * This vector stores all source files (non-options).
	 */
	Vector<String> sourceFiles;

	/**
	 * This string stores the command used to invoke the program.
	 */
	String invocationCommand;

	/**
	 * This string stores the header that is presented by the printUsage
	 * function.
	 */
	String header;

	/**
	 * Constructor for the commandline.
	 * 
	 * @param invocationCommand
	 *            The command used to invoke the program.
	 * @param header
	 *            The header that is presented by the printUsage function.
	 */
	public Commandline(String invocationCommand, String header) {
		// A non-null header gets a newline, since printUsage prints it with print, not println.
		if (header == null) {
			this.header = "";
		} else {
			this.header = header + "\n";
		}
		options = new Hashtable<String, Option>();
		this.invocationCommand = invocationCommand;
	}

	/**
	 * Parsing a given string.
	 * 
	 * @see #parseCommandline(String[])
	 * @param s
	 *            The string to parse.
	 * @throws IllegalUseError
	 *             If an error occured (illegal options used).
	 */
	public void parseCommandline(String s) throws IllegalUseError {
		// Splits on spaces only, with no quoting, so an argument cannot contain a space; runs of
		// spaces give no empty tokens.
		StringTokenizer tokens = new StringTokenizer(s, " ", false);
		String[] args = new String[tokens.countTokens()];

		int i = 0;

		while (tokens.hasMoreTokens()) {
			args[i] = tokens.nextToken();
			i++;
		}

		parseCommandline(args);
	}

	/**
	 * Parsing given commandline. Looks up the according Option object for
	 * every switch and calls its parse function. All arguments from the first
	 * non-option on are stored as source files.
	 * 
	 * @param args
	 *            Commandline arguments to parse.
	 * @throws IllegalUseError
	 *             If an error occured (illegal options used).
	 */
	public void parseCommandline(String[] args) throws IllegalUseError {
		// Reset on every parse, so source files from an earlier call are dropped; Option objects
		// keep their state.
		sourceFiles = new Vector<String>();
		
		int pos = 0;
		while (pos < args.length) {
			if (args[pos].startsWith("-")) {
				// Looked up by the text after "-", e.g. "-out" finds the switch "out".
				Option option = options.get(args[pos].substring(1));
				if (option != null) {
					// The option consumes its switch and any argument and returns the index of the
					// next unread item.
					pos = option.parse(args, pos);
				} else {
					throw new IllegalUseError("Option does not exist: "
							+ args[pos]);
				}
			} else {
				// The first non-option ends option parsing; everything after it, even items
				// starting with "-", is a source file.
				for (; pos < args.length; pos++) {
					sourceFiles.add(args[pos]);
				}
				break;
			}
		}
	}

	/**
	 * This function adds an Option to the commandline.
	 * 
	 * @param option
	 *            The option object.
	 */
	public void addOption(Option option) {
		// Switches must be unique across all registered options; a clash is a programming error,
		// hence Error.
		if (options.get(option.getSwitch()) != null) {
			throw new Error("Duplicate option switch: " + option
					+ " and: " + options.get(option.getSwitch()));
		}
		options.put(option.getSwitch(), option);
	}

	/**
	 * This function adds options to the Commandline. The parameter is an
	 * enumeration of type Option.
	 * 
	 * @see #addOption(Option)
	 * @param options
	 *            The enumeration of Option items.
	 */
	public void addOptions(Enumeration<Option> options) {
		while (options.hasMoreElements()) {
			addOption(options.nextElement());
		}
	}

	/**
	 * This function returns vector of all source file locations passed with the
	 * commandline.
	 * 
	 * @throws IllegalUseError
	 *             if the value of the sourcefile could not be parsed (it is not
	 *             a valid filename).
	 * @return Vector of all filenames.
	 */
	public Vector<URL> getSourceFiles() throws IllegalUseError {
		Vector<URL> result = new Vector<URL>();
		// sourceFiles is null until parseCommandline has run.
		Enumeration<?> enumeration = sourceFiles.elements();
		String current = null;
		try {
			while (enumeration.hasMoreElements()) {
				current = (String)enumeration.nextElement();

				result.add(new File(current).toURL());
			}
		} catch (MalformedURLException e) {
			// current holds the item that failed.
			throw new IllegalUseError(
					"Illegal item found in source file list: " + current);
		}
		return result;
	}

	/**
	 * Returns an enumeration of all options of the Commandline.
	 * 
	 * @return The options.
	 */
	public Enumeration<Option> getOptions() {
		return options.elements();
	}

	/**
	 * Returns an option by its switch.
	 * 
	 * @param switchImage
	 *            The switch to search for without leading '-'.
	 * @return The found option, or null.
	 */
	public Option getOption(String switchImage) {
		return options.get(switchImage);
	}

	/**
	 * This function prints the usage information including all possible options
	 * and an optional parameter error to the given PrintWriter.
	 * 
	 * @param pw
	 *            The PrintWriter to print to.
	 * @param error
	 *            The Error that occured, or null if there was no error.
	 */
	public void printUsage(PrintWriter pw, IllegalUseError error) {
		pw.print(header);

		if (error != null) {
			pw.println(error.getMessage());
		}
		
		pw.println("Usage:");
		pw.println(invocationCommand + " <options> <source files>");
		pw.println("options:");
		// Hashtable order, so options are listed in no fixed order.
		Enumeration<Option> enumeration = options.elements();
		while (enumeration.hasMoreElements()) {
			Option option = enumeration.nextElement();
			pw.println(option.getUsage());
		}
		pw.println();

	}
}
