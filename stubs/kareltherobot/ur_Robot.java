package kareltherobot;

/**
 * Stand-in for the Karel J. Robot world library (package kareltherobot, which
 * no registry serves): the basic robot. It moves one corner in its direction,
 * turns left, and carries beepers in its bag between corners. An action it
 * cannot do is an error: the robot says so and turns off, and a robot that is
 * turned off does no more actions.
 */
public class ur_Robot implements Directions {
    int street;
    int avenue;
    int direction;
    int beepers;
    boolean on = true;
    String name;

    public ur_Robot(int street, int avenue, int direction, int beepers) {
        this.street = street;
        this.avenue = avenue;
        this.direction = direction;
        this.beepers = beepers;
        World.robots.add(this);
        name = getClass().getName() + " " + World.robots.size();
    }

    public void move() {
        if (allowed("move", !World.blocked(street, avenue, direction), "a wall or the edge of the world is in the way")) {
            street = World.nextStreet(street, direction);
            avenue = World.nextAvenue(avenue, direction);
            World.show(this, "move");
        }
    }

    public void turnLeft() {
        if (allowed("turnLeft", true, null)) {
            direction = (direction + 1) % 4;
            World.show(this, "turnLeft");
        }
    }

    public void pickBeeper() {
        if (allowed("pickBeeper", World.beepersAt(street, avenue) > 0, "there is no beeper on its corner")) {
            World.setBeepers(street, avenue, World.beepersAt(street, avenue) - 1);
            beepers++;
            World.show(this, "pickBeeper");
        }
    }

    public void putBeeper() {
        if (allowed("putBeeper", beepers > 0, "its beeper bag is empty")) {
            World.setBeepers(street, avenue, World.beepersAt(street, avenue) + 1);
            beepers--;
            World.show(this, "putBeeper");
        }
    }

    public void turnOff() {
        if (allowed("turnOff", true, null)) {
            on = false;
            World.show(this, "turnOff");
        }
    }

    private boolean allowed(String action, boolean possible, String reason) {
        if (!on) {
            System.out.println("Error: " + name + " cannot " + action + ": it is turned off");
        } else if (!possible) {
            System.out.println("Error: " + name + " cannot " + action + ": " + reason);
            turnOff();
        }
        return on && possible;
    }
}
