/*
 * Holds a spark at the given point, offset by random(20) minus 10 per axis, with speed c.
 */
package unnamed;

public final class Spark {
  public int x;
  public int y;
  public int speed;

  public Spark(GameScreen m, int col, int row, int c) {
      x = col + GameScreen.random(20) - 10;
      y = row + GameScreen.random(20) - 10;
      speed = c;
  }
}
