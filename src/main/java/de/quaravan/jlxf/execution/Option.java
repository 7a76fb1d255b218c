package de.quaravan.jlxf.execution;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents an option on the commandline. Options have the form:
 * 
 * -switch [argument]
 * 
 * where argument is optional.
 * 
 * Examples for options: -switch1, -option switch argument2
 * 
 * Various option objects can be put together into a Commandline object to
 * parse a full commandline.
 * 
 * @see Commandline
 */
public class Option {

	/**
	 * The constructor initializes the option.
	 * 
	 * @param switchImage
	 *            The switch to use with the option (without leading '-').
	 * @param meaning
	 *            This string represents the meaning of this option to the user.
	 * @param argumentName
	 *            If not null, this defines the name of the required argument.
	 *            If argumentName is null, the option must not have an argument.
	 */
	public Option(String switchImage, String meaning, String argumentName) {
		this.switchImage = switchImage;
		this.meaning = meaning;
		this.argumentName = argumentName;
		// Starts not present with no argument; defaultArgument stays null in this form.
		reset();
	}

	/**
	 * The constructor initializes the option.
	 * 
	 * @param switchImage
	 *            The switch to use with the option (without leading '-').
	 * @param meaning
	 *            This string represents the meaning of this option to the user.
	 * @param argumentName
	 *            If not null, this defines the name of the required argument.
	 *            If argumentName is null, the option must not have an argument.
	 * @param defaultArgument
	 *            The value of the argument if the option is not present on the
	 *            command line, or the option has no parameter and the switch was
	 *            missed. If not null and no argument is passed, option is
	 *            present!
	 */
	public Option(String switchImage, String meaning, String argumentName,
			String defaultArgument) {
		this.switchImage = switchImage;
		this.meaning = meaning;
		this.argumentName = argumentName;
		this.defaultArgument = defaultArgument;
		// The default is kept apart from argument, so reset does not clear it.
		reset();
	}

	/**
	 * This function will reset the option to 'not-present'. It will delete all
	 * arguments.
	 */
	public void reset() {
		// Called by both constructors; only parse sets present again.
		present = false;
		argument = null;
	}

	/**
	 * This function will parse the passed command line for the option. The
	 * switch will be searched and, depending on the option, an argument of the
	 * parameter is expected. If an argument value was passed, the object
	 * reference will be stored and the option is treated as present.
	 * 
	 * @param args
	 *            The command line to search in.
	 * @param pos
	 *            The starting position (the index in the args array).
	 * @return The new position in the args array.
	 * @throws IllegalUseError
	 *             If the option is not at the offset postion.
	 */
	public int parse(String[] args, int pos) throws IllegalUseError {
		// pos must point at this option's own switch; Commandline ensures this by looking the
		// option up from that item.
		if (pos < args.length && args[pos].equals("-" + getSwitch())) {
			pos++; // step beyond switch
			if (argumentName != null) {
				// A next item starting with "-" is taken as a switch, so an argument value can
				// never begin with "-".
				if (pos < args.length && !args[pos].startsWith("-")) {
					argument = args[pos];
					pos++;
				} else {
					// The argument is missing: the switch is last or is followed by another
					// switch.
					throw new IllegalUseError(this);
				}
			}
			present = true;
			return pos;
		} else {
			throw new IllegalUseError(this);
		}
	}

	/**
	 * Returns the switch of the option.
	 * 
	 * @return The switch.
	 */
	public String getSwitch() {
		return switchImage;
	}

	/**
	 * This function returns a String image including the options switch, the
	 * argument name if set, and the meaning.
	 * 
	 * @return The requested image.
	 */
	public String getUsage() {
		String result = new String();
		result = result + "-" + switchImage;
		if (argumentName != null) {
			result = result + " <" + argumentName + ">";
		}
		result = result + " ";
		while (result.length() < 20) {
			result = result + " ";
		}
		result = result + meaning;
		return result;
	}

	/**
	 * Function to get the information if the option was used.
	 * 
	 * @return True if the option was used.
	 */
	public boolean isPresent() {
		// Any non-null default counts as present even when the switch never appeared.
		return present || defaultArgument != null;
	}

	/**
	 * Function to get the value of the argument of the option. It returns the
	 * value of the argument, or the default argument value if the option is not
	 * used with arguments. Returns null if the option was not passed and no
	 * default argument is specified.
	 * 
	 * @return The value of the argument, or the default value if the option is
	 *         missing, or null.
	 */
	public String getArgument() {
		// A parsed argument takes precedence over the default.
		if (argument != null) {
			return argument;
		} else {
			return defaultArgument;
		}
	}

	/**
	 * This function interprets the argument of the option as a list of
	 * arguments. They are delimited by given string. This function is useful if
	 * an option value contains arguments.
	 * 
	 * @param delims
	 *            The allowed delimeters.
	 * @return A vector of string items that represent the arguments.
	 */
	public Vector<String> getArguments(String delims) {
		Vector<String> result = new Vector<String>();
		StringTokenizer st = null;
		// Example: "a:b::c" with delims ":" gives [a, b, c], as empty pieces are dropped; with
		// neither argument nor default the vector is empty.
		if (argument != null) {
			st = new StringTokenizer(argument, delims, false);
		} else if (defaultArgument != null) {
			st = new StringTokenizer(defaultArgument, delims, false);
		}
		if (st != null) {
			while (st.hasMoreTokens()) {
				result.add(st.nextToken());
			}
			return result;
		} else {
			return result;
		}
	}

	/**
	 * Debug function to get an image of the option.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return getUsage() + " (present: "
				+ present
				+ ", argument: "
				+ argument
				+ ", defaultArgument: "
				+ defaultArgument + ")";
	}

	/*
	 * PRIVATE MEMBERS
	 */
	/**
	 * Switch to start the option.
	 */
	private String switchImage;

	/**
	 * This string represents the meaning of this option to the user.
	 */
	private String meaning;

	/**
	 * A name of the argument of the option to show to the user.
	 */
	private String argumentName;

	/**
	 * True if the option is present in the commandline. Maked by parse
	 * function.
	 */
	private boolean present;

	/**
	 * If an argument for the switch was found during parsing, this argument is
	 * stored here.
	 */
	private String argument;

	/**
	 * The value of the argument if the option is not present on the command
	 * line, or the option has no parameter and the switch was missed. If not
	 * null and no argument is passed, option is present!
	 */
	private String defaultArgument;
}
