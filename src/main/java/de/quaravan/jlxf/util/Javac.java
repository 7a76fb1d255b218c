/*
 * Compiles the written files with the external javac command and reports its errors at positions
 * in the parsed sources. compile lists the table's paths in a temporary argument file, builds the
 * command and runs it through execute. execute drains javac's standard output and standard error
 * on two StreamPumper threads. Each pumper groups javac's lines into error records, searches the
 * compilation unit for a node at the reported line and column, and prints that node's begin
 * position together with the FileInfo. The table passed to compile is kept in a field so that the
 * pumpers can find the FileInfo for a reported path.
 */
package de.quaravan.jlxf.util;

import de.quaravan.jlxf.execution.Commandline;
import de.quaravan.jlxf.nodes.Node;
import de.quaravan.jlxf.visitors.FindByGenPosVisitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Class Javac.
 */
public class Javac extends CompilerAdapter {

  /**
   * Set by compile before the pumper threads start; the pumpers only read it.
   */
  Hashtable<String, FileInfo> files;

  public boolean compile(Commandline commandline, Hashtable<String, FileInfo> files) {

	 this.files = files;

    PrintWriter out = null;

    try {
      File tmpFile = File.createTempFile("jlxf", null);
      tmpFile.deleteOnExit();
      out = new PrintWriter(new FileWriter(tmpFile));

      for (Enumeration filesEnum = files.keys(); filesEnum.hasMoreElements();) {
        // Each path is quoted so that spaces survive, and its backslashes are doubled because
        // javac treats them as escapes inside quotes in an argument file. For example,
        // C:\inst\Foo.java is written as "C:\\inst\\Foo.java".
        out.println("\"" + ((String) filesEnum.nextElement()).replace("\\", "\\\\") + "\"");
      }

      // the file names are passed to the compiler via this file
      out.flush();

      Vector<String> command = new Vector<String>();
      command.add("javac");
      command.add("-classpath");
      // javac receives this program's own classpath.
      command.add(System.getProperty("java.class.path"));

      if (commandline.getOption("d").isPresent()) {
        command.add("-d");
        command.add(commandline.getOption("d").getArgument());
      }

      command.add("@" + tmpFile.getAbsolutePath());

      // execute reports whether errors occurred, so the result is negated: true means javac exited
      // with code 0.
      return !execute(command.toArray(new String[command.size()]));
    }
    catch (IOException e) {
      throw new RuntimeException("Error creating temporary file");
    }
    finally {
      if (out != null) {
        try {
          out.close();
        }
        catch (Throwable t) {
          // ignore
        }
      }
    }
  }

  /**
   * Execute.
   * 
   * @param command the command
   * 
   * @return true, if errors occurred
   */
  protected boolean execute(String[] command) {
    boolean errors = false;
    try {
      Process proc = Runtime.getRuntime().exec(command);

      // Both pipes are drained concurrently so that javac cannot stall on a full output buffer.
      // Each pumper parses its own stream with its own record state.
      StreamPumper inputPumper = new StreamPumper(proc.getInputStream());
      StreamPumper errorPumper = new StreamPumper(proc.getErrorStream());
      inputPumper.start();
      errorPumper.start();
      proc.waitFor();
      // The joins come after waitFor so that all output is handled before the result is returned.
      // If the wait is interrupted, errors stays false.
      inputPumper.join();
      errorPumper.join();
      errors = proc.exitValue() != 0;
      proc.destroy();
    }
    catch (java.io.IOException ioe) {
      throw new RuntimeException("Error exec: " + String.join(" ", command));
    }
    catch (InterruptedException ex) {
    }
    return errors;
  }

  /**
   * This handles outputting javac's outputs.
   */
  class StreamPumper extends Thread {
    
    /** The din. */
    private BufferedReader din;

    /** The end of stream. */
    private boolean endOfStream = false;

    /** The sleep time. */
    private int SLEEP_TIME = 5;

    /**
     * These fields hold the javac message currently being assembled and are cleared after it is
     * printed.
     */
    private String errorDescription;
    private String errorSymbol;
    private String errorLocation;
    private String errorSource;
    private String errorMarker;
    /**
     * A single visitor is reused for every record; setPosition is called before each search.
     */
    private FindByGenPosVisitor findByGenPos = new FindByGenPosVisitor();

    /**
     * Handle line.
     * 
     * @param line the line
     */
    private void handleLine(String line) {
      // javac prints description, source and marker, then indented details
      if (errorMarker != null && !line.startsWith(" ")) {
        // Reached when a record with its caret line is complete and a non-indented line begins the
        // next message.
        outputError();
        errorDescription = null;
        errorSymbol = null;
        errorLocation = null;
        errorSource = null;
        errorMarker = null;
      }
      // Lines fill the record in order: first the "file:line: message" line, then the source line,
      // then the caret line. Only after these three are trimmed "symbol" and "location" lines
      // recognised.
      if (errorDescription == null) {
        errorDescription = line;
      } else if (errorSource == null) {
        errorSource = line;
      } else if (errorMarker == null) {
        errorMarker = line;
      } else if (line.trim().startsWith("symbol")) {
        errorSymbol = line.trim();
      } else if (line.trim().startsWith("location")) {
        errorLocation = line.trim();
      }
    }

    /**
     * Output error.
     */
    private void outputError() {
      File file = null;
      int lineNumber;
      int lineBegin;
      String description;
      String symbol = null;
      String location = null;
      
      // colonPos points at the colon after ".java". Example: "inst/a/Foo.java:12: cannot find
      // symbol" gives 15, so the file is "inst/a/Foo.java".
      int colonPos = errorDescription.indexOf(".java:") + ".java".length();
      
      try {
          // Made canonical so that it matches the keys AstWriter produced.
          file = new File(errorDescription.substring(0, colonPos)).getCanonicalFile();
      } catch (IOException exception) {
          exception.printStackTrace();
      }
      // Continuing the example, the text between indexes 16 and 18 is "12". colonPos then moves to
      // 18, and description becomes " cannot find symbol", keeping the leading space.
      lineNumber = Integer.parseInt(errorDescription.substring(colonPos + 1,
              errorDescription.indexOf(":", colonPos + 1)));
      colonPos = errorDescription.indexOf(":", colonPos + 1);
      // A caret line of four spaces and "^" gives column 5.
      lineBegin = errorMarker.indexOf("^") + 1; // columns count from 1
      description = errorDescription.substring(colonPos + 1);
      
      
      if (errorSymbol != null) {
        // Both prefixes are ten characters long and are cut off by length only.
        symbol = errorSymbol.substring("symbol  : ".length());  
      }
      if (errorLocation != null) {
        location = errorLocation.substring("location: ".length());
      }
      
      FileInfo current = files.get(file.toString());

      outputError(file, current, lineNumber, lineBegin, description, symbol, location, errorSource, errorMarker);
    }

    /**
     * Output error.
     * 
     * @param file the file
     * @param fi the fi
     * @param line the line
     * @param pos the pos
     * @param desc the desc
     * @param symb the symb
     * @param loc the loc
     * @param src the src
     * @param marker the marker
     */
    private void outputError(File file,  FileInfo fi, int line, int pos, String desc, String symb, String loc, String src, String marker) {
        findByGenPos.setPosition(line, pos);
        try {
            // Exceptions from the search are printed, and the result of getNode below then decides
            // the output.
            findByGenPos.start(fi.getCompilationUnit(), null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        
        Node node = findByGenPos.getNode();
        
        // When no node is found, the generated file's path, line and column are reported.
        // Otherwise the FileInfo (its URL) and the node's begin line and column are printed.
        if (node == null) {
            System.err.println("error in generated code");
            System.err.println(file + ":" + line + "," + pos + ":" + desc);
        } else {
            System.err.println(fi + ":" + node.getBeginLine() + ","
                    + node.getBeginColumn() + ":" + desc);
        }
        if (symb != null) {
            System.err.println("symbol  : " + symb);
        }
        if (loc != null) {
            // The literal location "class KarelTask" is shown as "task".
            if (loc.equals("class KarelTask")) {
                loc = "task";
            }
            System.err.println("location: " + loc);
        }
        // The source and caret lines are printed as javac reported them.
        System.err.println(src);
        System.err.println(marker);
        
    }

    /**
     * Instantiates a new stream pumper.
     * 
     * @param is the is
     */
    public StreamPumper(InputStream is) {
      this.din = new BufferedReader(new InputStreamReader(is));
    }

    /**
     * Pump stream.
     * 
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void pumpStream() throws IOException {
      if (!endOfStream) {
        String line = din.readLine();
        if (line != null) {
          handleLine(line);
        }
        else {
          endOfStream = true;
        }
      }
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run() {
      try {
        try {
          // Pumping ends at end of stream or on interruption, after which the reader is closed.
          // Any IOException ends pumping without output.
          for (; !endOfStream;) {
            pumpStream();
            sleep(SLEEP_TIME);
          }
        }
        catch (InterruptedException ie) {
        }
        din.close();
      }
      catch (IOException ioe) {
      }
    }
  }

}
