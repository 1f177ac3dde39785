/*
 * Holds a particle at the given point, offset by random(20) minus 10 per axis, with state 0.
 */
package unnamed;

/*
 * Particle object
 */
public final class Particle {
  public int x;
  public int y;
  public int state;

  public Particle(GameScreen m, int col, int row) {
      x = col + GameScreen.random(20) - 10;
      y = row + GameScreen.random(20) - 10;
      state = 0;
  }
    
}
