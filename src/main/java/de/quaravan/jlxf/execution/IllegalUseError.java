package de.quaravan.jlxf.execution;

/**
 * This error is thrown if the command line parameters used contain errors.
 */
public class IllegalUseError extends Error {
	/**
	 * Error without message and without specific option that caused this.
	 */
	public IllegalUseError() {
		// An Error, so usage problems pass through code that declares no exceptions.
		super();
	}

	/**
	 * Error with message and without specific option that caused this.
	 * 
	 * @param message
	 *            The error message to be used.
	 */
	public IllegalUseError(String message) {
		super(message);
	}

	/**
	 * Error with message derived from given option and the optios that caused
	 * this.
	 */
	public IllegalUseError(Option option) {
		// Option's toString includes its usage line and parse state, so the message shows both.
		super("illegal use of option: " + option);
		// Only this constructor sets the option; getOption returns null for errors built
		// otherwise.
		this.option = option;
	}

	/**
	 * This stores the option that caused the error.
	 */
	private Option option;

	/**
	 * This function returns the option reference that was passed during
	 * construction.
	 * 
	 * @return Option that caused the error, or null if not set.
	 */
	public Option getOption() {
		return option;
	}
}
