package kareltherobot;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stand-in for the Karel J. Robot world library (package kareltherobot, which
 * no registry serves): the world of streets (numbered northwards) and avenues
 * (numbered eastwards), with the beepers on its corners and the walls beside
 * them. A world file holds one item a line; empty lines and lines starting
 * with # are skipped:
 * <pre>
 * beepers &lt;street&gt; &lt;avenue&gt; &lt;count&gt;
 * wall &lt;street&gt; &lt;avenue&gt; &lt;North|East|South|West&gt;
 * </pre>
 * A wall stands on the named side of its corner.
 */
public class World {
    static final String[] DIRECTION_NAMES = { "North", "West", "South", "East" };
    static Vector<ur_Robot> robots = new Vector<ur_Robot>();
    static GUIWorld display;
    static int delay;
    static int avenues = 10;
    static int streets = 10;
    private static Hashtable<String, Integer> beepers = new Hashtable<String, Integer>();
    private static Vector<String> walls = new Vector<String>();

    public static void readWorld(String filename) throws IOException {
        beepers.clear();
        walls.clear();
        BufferedReader reader = new BufferedReader(new FileReader(filename));
        try {
            String line;
            for (int number = 1; (line = reader.readLine()) != null; number++) {
                StringTokenizer tokens = new StringTokenizer(line);
                if (!tokens.hasMoreTokens() || line.trim().startsWith("#")) {
                    continue;
                }
                try {
                    String item = tokens.nextToken();
                    int street = Integer.parseInt(tokens.nextToken());
                    int avenue = Integer.parseInt(tokens.nextToken());
                    String last = tokens.nextToken();
                    int direction = java.util.Arrays.asList(DIRECTION_NAMES).indexOf(last);
                    if (item.equals("beepers")) {
                        setBeepers(street, avenue, Integer.parseInt(last));
                    } else if (item.equals("wall") && direction >= 0) {
                        walls.add(street + " " + avenue + " " + direction);
                    } else {
                        throw new IllegalArgumentException();
                    }
                } catch (RuntimeException exception) {
                    throw new IOException(filename + ":" + number + ": not a world item: " + line);
                }
            }
        } finally {
            reader.close();
        }
    }

    public static void setDelay(int milliseconds) {
        delay = milliseconds;
    }

    public static void setAvenues(int number) {
        avenues = number;
    }

    public static void setStreets(int number) {
        streets = number;
    }

    static int beepersAt(int street, int avenue) {
        Integer count = beepers.get(street + " " + avenue);
        return count == null ? 0 : count.intValue();
    }

    static void setBeepers(int street, int avenue, int count) {
        beepers.put(street + " " + avenue, Integer.valueOf(count));
    }

    static int nextStreet(int street, int direction) {
        return direction == Directions.North ? street + 1 : direction == Directions.South ? street - 1 : street;
    }

    static int nextAvenue(int avenue, int direction) {
        return direction == Directions.East ? avenue + 1 : direction == Directions.West ? avenue - 1 : avenue;
    }

    /** A wall or the edge of the world (street or avenue 0) is on that side of the corner. */
    static boolean blocked(int street, int avenue, int direction) {
        int nextStreet = nextStreet(street, direction);
        int nextAvenue = nextAvenue(avenue, direction);
        return nextStreet < 1 || nextAvenue < 1
            || walls.contains(street + " " + avenue + " " + direction)
            || walls.contains(nextStreet + " " + nextAvenue + " " + (direction + 2) % 4);
    }

    static void show(ur_Robot robot, String action) {
        if (display != null) {
            display.show(robot, action);
        }
    }
}
