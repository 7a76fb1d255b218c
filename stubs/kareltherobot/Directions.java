package kareltherobot;

/**
 * Stand-in for the Karel J. Robot world library (package kareltherobot, which
 * no registry serves): the four directions a robot can face. Turning left
 * goes from one to the next.
 */
public interface Directions {
    int North = 0;
    int West = 1;
    int South = 2;
    int East = 3;
}
