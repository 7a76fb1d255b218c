package kareltherobot;

/**
 * Stand-in for the display of the Karel J. Robot world library (package
 * kareltherobot, which no registry serves); it draws no window. Loading this
 * class makes it the world's display: it prints a line for each action of a
 * robot and, when a robot turns off, the visible part of the world as text
 * (robots as ^ &lt; v &gt; by the direction they face, beepers as their number),
 * and it waits the world's delay after each action.
 */
public class GUIWorld {

    static {
        World.display = new GUIWorld();
    }

    void show(ur_Robot robot, String action) {
        System.out.println(robot.name + " " + action + ": street " + robot.street + ", avenue " + robot.avenue
            + ", facing " + World.DIRECTION_NAMES[robot.direction] + ", " + robot.beepers + " beepers in its bag");
        if (!robot.on) {
            for (int street = World.streets; street >= 1; street--) {
                StringBuffer line = new StringBuffer(street < 10 ? " " + street : "" + street);
                for (int avenue = 1; avenue <= World.avenues; avenue++) {
                    int count = World.beepersAt(street, avenue);
                    char corner = count == 0 ? '.' : count > 9 ? '*' : (char) ('0' + count);
                    for (ur_Robot other : World.robots) {
                        if (other.street == street && other.avenue == avenue) {
                            corner = "^<v>".charAt(other.direction);
                        }
                    }
                    line.append(' ').append(corner);
                }
                System.out.println(line);
            }
        }
        try {
            Thread.sleep(World.delay);
        } catch (InterruptedException exception) {
            // go on with the next action
        }
    }
}
