/*
 * Holds a debris position and a speed from GameScreen.random(8).
 */
package unnamed;

public final class Debris {
  public int x;
  public int y;
  public int speed;
  
  public Debris(GameScreen m, int col, int row) {
    x = col;
    y = row;
    speed = GameScreen.random(8);
  }
    
}
