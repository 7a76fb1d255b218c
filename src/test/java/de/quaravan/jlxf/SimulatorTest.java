/*
 * Writes task and robot sources into a temporary folder, runs Simulator on them, and checks the
 * merged output. It checks robot action lines, the world drawn when a robot turns off, warnings
 * with file, line and column, syntax and javac errors mapped back to task lines, the usage text,
 * and the exit status that finish appends as "status N". Each run goes through startLoadingFrom,
 * which builds the class path from target/classes and the folder the task is compiled into. The
 * chooser tests drive a real file dialog with xdotool and are skipped unless a display and xdotool
 * are present.
 */
package de.quaravan.jlxf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Simulator as a user does, as a child process in a fresh folder, with
 * the compiled task loaded from its "inst" folder.
 */
public class SimulatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * "inst" is the folder the task's classes are loaded from by default.
     */
    private Process start(String... args) throws IOException {
        return startLoadingFrom("inst", args);
    }

    /** Starts Simulator with the given folder, where javac puts the task's classes, on its class path. */
    private Process startLoadingFrom(String classes, String... args) throws IOException {
        // The class folder is created up front. Its relative name is resolved against the child's
        // working directory, the temporary root.
        new File(folder.getRoot(), classes).mkdirs();
        // timeout ends a run that hangs after 120 seconds. target/classes is made absolute because
        // the child runs in another directory.
        List<String> command = new ArrayList<String>(Arrays.asList("timeout", "120", System.getProperty("java.home") + "/bin/java", "-cp",
            new File("target/classes").getAbsolutePath() + File.pathSeparator + classes, "Simulator"));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
    }

    /** Returns what the run prints, and "status" with its exit status. */
    private static String finish(Process process) throws Exception {
        // Closing stdin makes any read by the child see end of stream instead of waiting.
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        // Appending the exit status lets a test check it with the same contains test, for example
        // "status 0".
        return output + "status " + process.waitFor();
    }

    private String run(String... args) throws Exception {
        return finish(start(args));
    }

    /**
     * Creates parent folders such as robots/. Returns the relative name, so it can be passed to
     * the run as an argument.
     */
    private String write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return name;
    }

    private void copyExample() throws IOException {
        for (String name : new String[] { "harvest.task", "harvest.wld" }) {
            Files.copy(new File("examples", name).toPath(), new File(folder.getRoot(), name).toPath());
        }
    }

    private static void assertContains(String output, String... expected) {
        for (String text : expected) {
            assertTrue("expected " + text + " in:\n" + output, output.contains(text));
        }
    }

    @Test
    public void exampleTaskPicksTheBeepersAndEndsAtItsStart() throws Exception {
        copyExample();
        // Six avenues and two streets give a drawn world of two rows, and delay 0 removes the wait
        // after each action.
        String output = run("-delay", "0", "-avenues", "6", "-streets", "2", "-world", "harvest.wld", "harvest.task");
        // Rows are drawn from the top street down. The ^ is the harvester facing North at street
        // 1, avenue 1, and a dot is an empty corner.
        assertContains(output, "Harvester 1 pickBeeper: street 1, avenue 3, facing East, 3 beepers in its bag",
            "Harvester 1 turnOff: street 1, avenue 1, facing North, 4 beepers in its bag\n"
                + " 2 . . . . . .\n"
                + " 1 ^ . . . . .\n"
                + "status 0");
    }

    @Test
    public void robotClassesComeFromTheSourcepath() throws Exception {
        // The robot classes form a chain, Climber over Stepper over Turner. Stepper is a .java
        // file that uses loop, and Climber is a .task file, both on the sourcepath.
        write("robots/Stepper.java", "class Stepper extends Turner {\n    void step(int corners) {\n        loop (corners) move();\n    }\n}\n");
        String climber = "class Climber extends Stepper {\n    void climb() {\n        turnLeft();\n        step(2);\n        turnRight();\n    }\n}\n";
        write("robots/Climber.task", climber);
        // The task file also declares a plain class that uses generics beside its task block.
        write("climb.task", "import java.util.Vector;\n\nclass Route {\n    Vector<String> turns = new Vector<String>();\n}\n\n"
            + "task {\n    Climber karel = new Climber(1, 1, East, 0);\n    karel.climb();\n    karel.turnOff();\n}\n");
        String output = run("-delay", "0", "-sourcepath", "robots", "climb.task");
        // Starting at 1,1 facing East, climb turns left to North, moves 2 to street 3 and turns
        // right back to East.
        assertContains(output, "Climber 1 turnOff: street 3, avenue 1, facing East, 0 beepers in its bag", "status 0");
        // the second run reads the edited robot from the sourcepath, not the first run's copy in inst
        write("robots/Climber.task", climber.replace("turnRight", "turnLeft"));
        output = run("-delay", "0", "-sourcepath", "robots", "climb.task");
        // With two left turns, the climber ends facing West.
        assertContains(output, "Climber 1 turnOff: street 3, avenue 1, facing West, 0 beepers in its bag", "status 0");
    }

    @Test
    public void importedClassWhoseNameEndsLikeTheSuperclassIsNotTakenForIt() throws Exception {
        // NotARobot lives in package tools on the sourcepath, and its name ends with the
        // superclass name Robot.
        write("robots/tools/NotARobot.java", "package tools;\n\npublic class NotARobot {\n}\n");
        write("walk.task", "import tools.NotARobot;\n\nclass Walker extends Robot {\n    NotARobot helper = new NotARobot();\n}\n\n"
            + "task {\n    Walker karel = new Walker(1, 1, East, 0);\n    karel.move();\n    karel.turnOff();\n}\n");
        String output = run("-delay", "0", "-sourcepath", "robots", "walk.task");
        // One move takes Walker from avenue 1 to avenue 2.
        assertContains(output, "Walker 1 turnOff: street 1, avenue 2, facing East, 0 beepers in its bag", "status 0");
    }

    @Test
    public void javacNotesAndSpacesInPathsDoNotStopTheRun() throws Exception {
        // The raw Vector makes javac print an unchecked note, and the run must still succeed.
        write("note.task", "task {\n    Robot karel = new Robot(1, 1, East, 0);\n    java.util.Vector steps = new java.util.Vector();\n"
            + "    steps.add(karel);\n    karel.turnOff();\n}\n");
        // The class path folder matches -d, so the child loads the task from where it was
        // compiled. Both that folder and the install folder contain a space.
        String output = finish(startLoadingFrom("out dir", "-delay", "0", "-instdir", "my inst", "-d", "out dir", "note.task"));
        assertContains(output, "Robot 1 turnOff: street 1, avenue 1, facing East, 0 beepers in its bag", "status 0");
    }

    @Test
    public void discouragedConstructsAreWarnedAboutWithTheirPlace() throws Exception {
        // Warnings point at the construct: the for statement and the array declaration at column
        // 5, and the && and || conditions at column 9, just inside "if (".
        write("warn.task", "task {\n"
            + "    Robot karel = new Robot(1, 1, East, 0);\n"
            + "    for (int i = 0; i < 2; i++) karel.move();\n"
            + "    if (karel.frontIsClear() && karel.nextToABeeper()) karel.move();\n"
            + "    if (karel.frontIsClear() || karel.nextToABeeper()) karel.move();\n"
            + "    int[] steps = new int[2];\n"
            + "}\n");
        String output = run("-delay", "0", "warn.task");
        // Warnings do not stop the run, so the status is still 0.
        assertContains(output, "warn.task:3,5: Warning: for-statement used", "warn.task:4,9: Warning: && used",
            "warn.task:5,9: Warning: || used", "warn.task:6,5: Warning: array used", "status 0");
    }

    @Test
    public void syntaxErrorIsReportedWithItsPlace() throws Exception {
        write("syntax.task", "task {\n    Robot karel = new Robot(1, 1, East, 0);\n    karel.move() karel.move();\n}\n");
        String output = run("syntax.task");
        assertContains(output, "Syntax error in file: " + new File(folder.getRoot(), "syntax.task").toURL(),
            "at line 3, column 18", "status 1");
    }

    @Test
    public void javacErrorsAreReportedAtTheTasksLines() throws Exception {
        // javac errors are reported at task lines. Column 10 is the dot of karel.moov, and column
        // 5 is the unknown karl.
        String task = write("typo.task", "task {\n    Robot karel = new Robot(1, 1, East, 0);\n    karel.moov();\n    karl.move();\n}\n");
        String output = run(task);
        assertContains(output, "typo.task:3,10: error: cannot find symbol\nsymbol  : method moov()",
            "typo.task:4,5: error: cannot find symbol\nsymbol  : variable karl\nlocation: task", "status 1");
        // The errors appear as messages only, with no Java exception text in the output.
        assertFalse(output, output.contains("Exception"));
    }

    @Test
    public void badOptionPrintsTheUsage() throws Exception {
        assertContains(run("-bogus", "x.task"), "Option does not exist: -bogus\nUsage:\nSimulator <options> <source files>",
            "-world <file>", "status 1");
    }

    /** Under a display, xdotool types the file name into the chooser, or cancels it with no name. */
    private String answerChooser(String fileName) throws Exception {
        // Without a display or xdotool the test is skipped, not failed.
        assumeTrue(System.getenv("DISPLAY") != null && new File("/usr/bin/xdotool").exists());
        copyExample();
        // No task file is given, so Simulator asks for one in a dialog titled Open.
        Process process = start("-delay", "0", "-world", "harvest.wld");
        // Waits up to 60 seconds for a window named exactly Open, then moves the pointer into it.
        assertTrue(new ProcessBuilder("timeout", "60", "xdotool", "search", "--sync", "--name", "^Open$",
            "mousemove", "--window", "%1", "--sync", "30", "30").start().waitFor() == 0);
        if (fileName != null) {
            new ProcessBuilder("xdotool", "sleep", "1", "type", fileName).start().waitFor();
        }
        // Escape cancels the dialog, and Return confirms the typed name.
        new ProcessBuilder("xdotool", "sleep", "1", "key", fileName == null ? "Escape" : "Return").start().waitFor();
        return finish(process);
    }

    @Test
    public void withoutTaskFileTheChosenTaskRuns() throws Exception {
        assertContains(answerChooser("harvest.task"),
            "Harvester 1 turnOff: street 1, avenue 1, facing North, 4 beepers in its bag", "status 0");
    }

    @Test
    public void cancellingTheChooserPrintsTheUsage() throws Exception {
        // Cancelling leaves no task file, so the message and the usage are printed.
        assertContains(answerChooser(null), "Please specify the taskfile to processs\nUsage:");
    }
}
