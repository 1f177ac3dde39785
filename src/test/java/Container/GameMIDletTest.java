package Container;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.BitmapFont;

public class GameMIDletTest {
  @Test
  public void startsPaintsAndQuits() throws InterruptedException {
    Headless.main(new String[]{"--usesystemclassloader", "Container.GameMIDlet"});
    GameMIDlet m = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
    // Waits at most 100 × 20 ms = 2 s for the screen to be shown.
    for (int i = 0; i < 100 && !m.screen.isShown(); i++) {
      Thread.sleep(20); // setCurrent is queued to the host's event thread
    }
    assertSame(m.screen, Display.getDisplay(m).getCurrent());
    assertNotNull(BitmapFont.images[0]);
    m.screen.serviceRepaints(); // the host's own paint sets BitmapFont.g too: let it finish first

    Image img = Image.createImage(m.screen.getWidth(), m.screen.getHeight());
    // Paints into an offscreen image so the pixels can be read back with getRGB.
    m.screen.paint(img.getGraphics());
    int[] px = new int[1];
    img.getRGB(px, 0, 1, 5, 5, 1, 1); // inside the first glyph of the text box
    assertEquals(0xFFFFFF, px[0] & 0xFFFFFF);
    img.getRGB(px, 0, 1, 1, 1, 1, 1); // outside the text box: the cleared background
    assertEquals(0x000000, px[0] & 0xFFFFFF);

    // The assertion below expects quit to have cleared font slot 0.
    m.quit();
    assertNull(BitmapFont.images[0]);
  }
}
