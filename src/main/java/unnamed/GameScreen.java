/*
 * Loads a bitmap font from a packed resource, then paints a black screen with a wrapped prompt and
 * quits through its MIDlet on any key. init must run before paint, because paint draws through
 * BitmapFont's slot 0, which init fills and release empties.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Container.GameMIDlet;

public final class GameScreen extends Canvas {
  // the resource pack and its XOR key: entry 0 the font's character data, entry 1 its image
  public static final String PACK = "/res.dat";
  public static final byte KEY = 0x5A;
  public static final Random rnd = new Random();
  public GameMIDlet midlet;

  public GameScreen(GameMIDlet m) {
    midlet = m;
  }

  public final void init() {
    ResourceReader reader = new ResourceReader();
    // Entries come back in pack order, so the character data must be read before the PNG bytes.
    reader.open(PACK, KEY, getClass());
    byte[] data = reader.readEntry();
    byte[] png = reader.readEntry();
    reader.close();
    // The PNG bytes are decoded here and the font is loaded into slot 0.
    BitmapFont.loadFont(data, Image.createImage(png, 0, png.length), 0, getClass());
  }

  public final void paint(Graphics g) {
    g.setColor(0x000000);
    g.fillRect(0, 0, getWidth(), getHeight());
    BitmapFont.setGraphics(g);
    // A 4-pixel margin on every side, so the box is 8 pixels narrower and shorter than the screen.
    BitmapFont.setTextBox(4, 4, getWidth() - 8, getHeight() - 8);
    BitmapFont.drawWrapped("Press any key to quit", 0, Graphics.LEFT, true);
  }

  public final void keyPressed(int keyCode) {
    midlet.quit();
  }

  public final void release() {
    BitmapFont.images[0] = null;
  }

  /**
   * Returns 0 to n-1; n must be positive or nextInt throws.
   */
  public static final int random(int n) {
    return rnd.nextInt(n);
  }
}
