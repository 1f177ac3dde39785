/*
 * Reads the shipped pack sequentially, after a skip and by index, and expects the same bytes each
 * way. A missing resource must give null results instead of throwing.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResourceReaderTest {
  @Test
  public void readsEntriesInOrderSkippedAndByIndex() {
    ResourceReader r = new ResourceReader();
    r.open(GameScreen.PACK, GameScreen.KEY, GameScreen.class);
    byte[] chars = r.readEntry();
    byte[] png = r.readEntry();
    r.close();
    assertEquals(' ', chars[0]);
    // 'P' at index 1 is part of the PNG signature.
    assertEquals('P', png[1]);

    r.open(GameScreen.PACK, GameScreen.KEY, GameScreen.class);
    r.skipEntries(1);
    assertArrayEquals(png, r.readEntry());
    r.close();

    // extractEntry opens and reads the pack itself, so no earlier open is needed.
    assertArrayEquals(chars, r.extractEntry(0, GameScreen.PACK, GameScreen.KEY, GameScreen.class));
    assertArrayEquals(png, r.extractEntry(1, GameScreen.PACK, GameScreen.KEY, GameScreen.class));
  }

  @Test
  public void missingResourceIsReportedNotThrown() {
    ResourceReader r = new ResourceReader();
    r.open("/missing.dat", GameScreen.KEY, GameScreen.class);
    // A failed open leaves lengths null.
    assertNull(r.lengths);
    assertNull(r.extractEntry(0, "/missing.dat", GameScreen.KEY, GameScreen.class));
  }
}
