import kareltherobot.Directions;
import kareltherobot.Robot;

/**
  * This class extends the default Robot's turnLeft()
  * command and adds turnRight() and uTurn() methods.
  *
  * @see kareltherobot.Directions
  **/
class Turner extends Robot implements Directions {

  /**
   * Turns robot to the right (clockwise) by calling turnLeft() 3 times
   **/
  public void turnRight() {
    // Three left turns are 270 degrees counter-clockwise, which is one right turn.
    turnLeft();
    turnLeft();
    turnLeft();
  }
  
  public void uTurn() {
      // Two left turns reverse the heading by 180 degrees.
      turnLeft();
      turnLeft(); 
  }
  
  public void turnLeft() {
    super.turnLeft();
  }
  
  public void pickBeeper() {
    super.pickBeeper();
  }
  
  public Turner(int street, int avenue, int direction, int beepers) {
    super(street, avenue, direction, beepers);
  }
}
