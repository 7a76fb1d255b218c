package kareltherobot;

/**
 * Stand-in for the Karel J. Robot world library (package kareltherobot, which
 * no registry serves): the robot that can also test its surroundings.
 */
public class Robot extends ur_Robot {

    public Robot(int street, int avenue, int direction, int beepers) {
        super(street, avenue, direction, beepers);
    }

    public boolean frontIsClear() {
        return !World.blocked(street, avenue, direction);
    }

    public boolean nextToABeeper() {
        return World.beepersAt(street, avenue) > 0;
    }
}
