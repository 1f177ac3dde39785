/*
 * Checks the fixed settings that each Monster type receives from both constructors, and the random
 * placement and speed of the effect objects. Rows of the tables are indexed by type.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameObjectsTest {
  @Test
  public void monstersGetTheirTypesSettings() {
    // type: width, height, speed, direction, grounded
    int[][] five = {{42, 36, 25, 1, 1}, {43, 38, 40, 0, 0}, {47, 39, 15, 0, 0}, {10, 17, 5, 1, 1}};
    for (int t = 0; t < five.length; t++) {
      // The settings depend only on the type; the last argument is stored as sanime.
      Monster m = new Monster(null, 7, 9, t, 2);
      assertArrayEquals(five[t], new int[]{m.width, m.height, m.sdxSpeed, m.sDirection, m.sgrounded ? 1 : 0});
      assertEquals(m.sxSpeed, m.sdxSpeed);
      assertTrue(m.sx == 7 && m.sy == 9 && m.sanime == 2 && !m.flagtop);
    }
    // type: width, height, speed
    int[][] four = {{43, 46, 25}, {20, 40, 15}, {41, 43, 35}, {30, 30, 5},
        {30, 30, 5}, {21, 32, 5}, {38, 46, 7}, {56, 45, 55}};
    for (int t = 0; t < four.length; t++) {
      Monster m = new Monster(null, 7, 9, t);
      assertArrayEquals(four[t], new int[]{m.width, m.height, m.sdxSpeed});
      assertTrue(m.startX == 7 && m.startY == 9 && m.flagtop);
    }
  }

  @Test
  public void effectsScatterAroundTheirPoint() {
    boolean[] speeds = new boolean[8];
    // A thousand samples make it very likely that each of the eight debris speeds appears.
    // Particles and sparks must land in the 20x20 square from 10 below to 9 above the point on
    // each axis.
    for (int i = 0; i < 1000; i++) {
      Particle p = new Particle(null, 50, 60);
      Spark s = new Spark(null, 50, 60, 3);
      assertTrue(p.x >= 40 && p.x < 60 && p.y >= 50 && p.y < 70 && p.state == 0);
      assertTrue(s.x >= 40 && s.x < 60 && s.y >= 50 && s.y < 70 && s.speed == 3);
      // Speed is used as the index, so a value outside 0 to 7 throws and fails the test.
      speeds[new Debris(null, 50, 60).speed] = true;
    }
    for (int i = 0; i < 8; i++) {
      assertTrue("debris speed " + i, speeds[i]);
    }
  }
}
