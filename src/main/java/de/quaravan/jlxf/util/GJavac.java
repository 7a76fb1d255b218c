package de.quaravan.jlxf.util;

import de.quaravan.jlxf.execution.Commandline;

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
 * The Class GJavac.
 */
public class GJavac extends CompilerAdapter {

  /**
   * Compile.
   * 
   * @param commandline the commandline
   * @param files the files
   * 
   * @return true, if successful
   */
  public boolean compile(Commandline commandline, Hashtable<String, FileInfo> files) {

    PrintWriter out = null;

    try {
      // Writes the keys of files one per line to a temporary file and passes it to gjavac as an @
      // argument file, with this JVM's class path. Returns true only when gjavac exits with status
      // 0.
      File tmpFile = File.createTempFile("jlxf", null);
      // The file is removed when the JVM ends, not when compile returns.
      tmpFile.deleteOnExit();
      out = new PrintWriter(new FileWriter(tmpFile));

      for (Enumeration filesEnum = files.keys(); filesEnum.hasMoreElements();) {
        out.println((String) filesEnum.nextElement());
      }

      // the file names are passed to the compiler via this file
      out.flush();

      Vector<String> command = new Vector<String>();
      command.add("gjavac");
      command.add("-classpath");
      command.add(System.getProperty("java.class.path"));

      if (commandline.getOption("d").isPresent()) {
        command.add("-d");
        command.add(commandline.getOption("d").getArgument());
      }

      command.add("@" + tmpFile.getAbsolutePath());

      // execute reports whether errors occurred, hence the negation.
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
    // Both output streams are drained on their own threads, so the child cannot block on a full
    // pipe. An interrupt while waiting leaves errors false.
    boolean errors = false;
    try {
      Process proc = Runtime.getRuntime().exec(command);

      StreamPumper inputPumper = new StreamPumper(proc.getInputStream());
      StreamPumper errorPumper = new StreamPumper(proc.getErrorStream());
      inputPumper.start();
      errorPumper.start();
      proc.waitFor();
      // Joining ensures all compiler output is printed before the exit value is read.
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

  /** This handles outputting gjavac's outputs. */
  class StreamPumper extends Thread {
    /** The din. */
    private BufferedReader din;

    /** The end of stream. */
    private boolean endOfStream = false;

    /** The sleep time. */
    private int SLEEP_TIME = 5;

    /**
     * Instantiates a new stream pumper.
     * 
     * @param is the is
     */
    public StreamPumper(InputStream is) {
      // Copies one stream line by line to standard output until end of stream, sleeping SLEEP_TIME
      // ms between lines.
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
          System.out.println(line);
        }
        else {
          endOfStream = true;
        }
      }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    public void run() {
      try {
        try {
          for ( ; !endOfStream; ) {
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
