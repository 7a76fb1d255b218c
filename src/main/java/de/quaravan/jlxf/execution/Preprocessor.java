package de.quaravan.jlxf.execution;

import de.quaravan.jlxf.ParseException;
import de.quaravan.jlxf.context.Context;
import de.quaravan.jlxf.context.IllegalContextException;
import de.quaravan.jlxf.context.IllegalNodeTypeException;
import de.quaravan.jlxf.util.AstWriter;
import de.quaravan.jlxf.util.CompilerAdapter;
import de.quaravan.jlxf.util.FileInfo;
import de.quaravan.jlxf.util.TypeDependencies;
import de.quaravan.jlxf.visitors.Visitor;
import de.quaravan.jlxf.visitors.VisitorException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The processor class of the system.
 * 
 * The process or setParameters function must be called first to initialize the
 * preprocessor.
 */
public class Preprocessor {

	/**
	 * This function can be used to process the program. The function in fact
	 * only calls setParameters and process.
	 * 
	 * @param arguments
	 *            The user parameters to parse.
	 * @param visitors
	 *            The visitors to use for file analysis.
	 * @param options
	 *            The additional options to search for.
	 * @param invocationCommand
	 *            The command entered to invoke the program.
	 * @param header
	 *            The header used when printing usage.
	 * @param compiler
	 *            The compiler adapter to use to compile the output files.
	 * @return true, if processing and compiling were successful
	 */
	public boolean process(String[] arguments, Vector<Visitor> visitors,
			Vector<Option> options, String invocationCommand, String header,
			CompilerAdapter compiler) {
		// Exits the JVM with status 1 if the arguments cannot be parsed.
		setParameters(arguments, visitors, options, invocationCommand, header,
				compiler);
		return process();
	}

	/**
	 * This function processes the prepared system. It should be called to
	 * execute all steps of the preprocessor.
	 * 
	 * This function calls *in this order*: TypeDependencies.getXXX,
	 * Visitor.start, AstWriter.output, Compiler.compile
	 * 
	 * The preprocessors reults are now in their files that may be processed by
	 * a later compiler process.
	 */
	public boolean process() {
		try {
			// analyze and modify syntax tree
			TypeDependencies td = new TypeDependencies();
			// Types must be resolved before any visitor runs, because contexts look names up in
			// the static table set next.
			td.resolveDependencies(commandline);

			// Static, so this replaces the table for every context.
			Context.setTypeInfos(td.getTypeInfos());

			Vector fileInfos = td.getFileInfos();

			// Each visitor runs over all files before the next one starts, so later visitors see
			// trees changed by earlier ones.
			Enumeration visitorEnum = visitors.elements();
			while (visitorEnum.hasMoreElements()) {
				Visitor currentVisitor = (Visitor)visitorEnum.nextElement();

				Enumeration fileInfoEnum = fileInfos.elements();
				while (fileInfoEnum.hasMoreElements()) {
					FileInfo currentFI = (FileInfo)fileInfoEnum.nextElement();
					// Only source files are visited, but all file infos are still handed to the
					// writer.
					if (currentFI.isSource()) {
						currentVisitor.start(currentFI.getCompilationUnit(),
								currentFI.getUrl());
					}
				}
			}

			// print syntax tree out to files
			AstWriter aw = new AstWriter();
			// Writes the trees as left by all visitors; the returned names are what the compiler
			// adapter gets.
			Hashtable filenames = aw.output(commandline, fileInfos);

			// compile with compiler adapter
			return compiler.compile(commandline, filenames);

		} catch (IllegalUseError e) {
			// Usage errors end the process with status 1 instead of returning false.
			commandline.printUsage(new PrintWriter(System.out, true), e);
			System.exit(1);
		} catch (ParseException x) {
			// do nothing as error message was already printed
		} catch (java.io.IOException e) {
			System.out
					.println("I/O exception occurred while preprocessing:");
			e.printStackTrace();
		} catch (VisitorException e) {
			e.printStackTrace();
		} catch (IllegalNodeTypeException e) {
			e.printStackTrace();
		} catch (IllegalContextException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// Catches everything else too, including runtime exceptions and errors, so they end in
			// false rather than propagating.
			e.printStackTrace();
		}

		// Reached only after a failure; success returns the compiler's result.
		return false;
	}

	/**
	 * This function prepares the system for the execution. It creates necessary
	 * objects and also initializes the Commandline object that is returned.
	 * 
	 * @param arguments
	 *            The user parameters to parse.
	 * @param visitors
	 *            The visitors to use for file analysis.
	 * @param options
	 *            The additional options to search for.
	 * @param invocationCommand
	 *            The command entered to invoke the program.
	 * @param header
	 *            The header used when printing usage.
	 * @param compiler
	 *            The compiler adapter to use to compile the output files.
	 * @return The fully initialized commandline object.
	 */
	public Commandline setParameters(String[] arguments,
			Vector<Visitor> visitors, Vector<Option> options,
			String invocationCommand, String header, CompilerAdapter compiler) {
		// setup commandline
		commandline = new Commandline(invocationCommand, header);
		// All options must be registered before parsing; a switch shared by two parts throws Error
		// here.
		Enumeration visitorEnum = visitors.elements();
		while (visitorEnum.hasMoreElements()) {
			commandline
					.addOptions(((Visitor)visitorEnum.nextElement()).getOptions());
		}
		commandline.addOptions(TypeDependencies.getOptions());
		commandline.addOptions(AstWriter.getOptions());
		commandline.addOptions(compiler.getOptions());
		commandline.addOptions(options.elements());
		try {
			// Parsing happens before any type analysis or visitor runs.
			commandline.parseCommandline(arguments);
		} catch (IllegalUseError e) {
			commandline.printUsage(new PrintWriter(System.out, true), e);
			System.exit(1);
		}

		// store for other functions of the preprocessor
		this.visitors = visitors;
		this.invocationCommand = invocationCommand;
		this.header = header;
		this.compiler = compiler;

		return commandline;
	}

	/*
	 * PRIVATE MEMBERS
	 */

	/**
	 * The visitors to use for file analysis.
	 */
	private Vector<Visitor> visitors;

	/**
	 * The command entered to invoke the program.
	 */
	private String invocationCommand;

	/**
	 * The header used when printing usage.
	 */
	private String header;

	/**
	 * The compiler adapter to use throughtout the execution.
	 */
	private CompilerAdapter compiler;

	/**
	 * The command line to use throughtout the execution.
	 */
	private Commandline commandline;
}
