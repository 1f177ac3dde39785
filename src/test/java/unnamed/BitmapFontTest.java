/*
 * Tests BitmapFont against the shipped font by drawing into a 100x30 offscreen image and reading
 * single pixels back. The emulator starts once and init loads the font. reset runs before each
 * test to restore slot 0, zero spacing, no clip limiting, the full clip and a black image, and
 * tests call it again between draws. lit reports whether a pixel is white.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class BitmapFontTest {
  static Image img;
  static Graphics g;

  @BeforeClass
  public static void start() {
    // Starts the emulator so that Image and Graphics are usable.
    Headless.main(new String[0]); // MicroEmulator's device, with its launcher as the current MIDlet
    new GameScreen(null).init(); // loads the shipped font into slot 0
    img = Image.createImage(100, 30);
    g = img.getGraphics();
    BitmapFont.setGraphics(g);
  }

  @Before
  public void reset() {
    BitmapFont.selectFont(0);
    BitmapFont.setSpacing(0);
    BitmapFont.clipLimited = false;
    g.setClip(0, 0, 100, 30);
    g.setColor(0x000000);
    g.fillRect(0, 0, 100, 30);
  }

  static boolean lit(int x, int y) {
    int[] px = new int[1];
    img.getRGB(px, 0, 1, x, y, 1, 1);
    return (px[0] & 0xFFFFFF) == 0xFFFFFF;
  }

  @Test
  public void parsesFontsIntoTwoSlots() {
    assertEquals(6, BitmapFont.cellWidths[0]);
    assertEquals(8, BitmapFont.cellHeights[0]);
    assertEquals(16, BitmapFont.columns[0]);
    assertEquals(95, BitmapFont.charCounts[0]);
    assertEquals(3, BitmapFont.charAdvance(' '));
    assertEquals(6, BitmapFont.charAdvance('~'));

    // Fills slot 1 from a small text definition; the asserts show the cell width 12, the line
    // height 15 and an advance of 14 for 'b'.
    BitmapFont.parseFontData("ab\r\n12\r\n15\r\n2\r\n3 14\r\n".getBytes(), 1);
    BitmapFont.selectFont(1);
    assertEquals(15, BitmapFont.lineHeight());
    assertEquals(14, BitmapFont.charAdvance('b'));
    assertEquals(12, BitmapFont.cellWidths[1]);
    BitmapFont.selectFont(0);
    assertEquals(8, BitmapFont.lineHeight());
  }

  @Test
  public void decodesWindows1251() {
    // Bytes from 0xC0 upward map to Cyrillic letters, 0xA8 and 0xB8 to Yo, 0xB9 to the numero
    // sign, and ASCII bytes are unchanged.
    assertEquals('\u0410', BitmapFont.decodeChar((byte) 0xC0));
    assertEquals('\u044F', BitmapFont.decodeChar((byte) 0xFF));
    assertEquals('\u0401', BitmapFont.decodeChar((byte) 0xA8));
    assertEquals('\u0451', BitmapFont.decodeChar((byte) 0xB8));
    assertEquals('\u2116', BitmapFont.decodeChar((byte) 0xB9));
    assertEquals('A', BitmapFont.decodeChar((byte) 'A'));
  }

  @Test
  public void measuresText() {
    // U+0410 gets index 0 and the same advance of 3 as the space.
    assertEquals(0, BitmapFont.charIndex('\u0410'));
    assertEquals(3, BitmapFont.charAdvance('\u0410'));
    BitmapFont.setSpacing(2);
    // Each character adds its advance plus the spacing of 2: 6+2 for each letter and 3+2 for the
    // space.
    assertEquals(8 + 8 + 5, BitmapFont.textWidth("A B"));
  }

  @Test
  public void splitsLines() {
    // t[1] holds the text still to place; splitLine moves the first line that fits into t[0] and
    // leaves the rest in t[1]. "ab cd" is 6+6+3+6+6=27 wide, and adding " ef" gives 42, which is
    // over 40.
    String[] t = {"", "ab cd ef"};
    BitmapFont.splitLine(t, 40);
    assertArrayEquals(new String[]{"ab cd", "ef"}, t);
    t[1] = "ab\ncd";
    BitmapFont.splitLine(t, 100);
    assertArrayEquals(new String[]{"ab", "cd"}, t);
    // With no space to break at, the line is cut at the width: "abc" is 18 wide, and adding 'd'
    // gives 24, which is over 20.
    t[1] = "  abcdefgh";
    BitmapFont.splitLine(t, 20);
    assertArrayEquals(new String[]{"abc", "defgh"}, t);
    BitmapFont.splitLine(t, 100);
    assertArrayEquals(new String[]{"defgh", ""}, t);
  }

  @Test
  public void drawsTextAtItsAnchor() {
    // Two 6-pixel cells at x 50 cover columns 50 to 61 and rows 0 to 7. Centred, the 12-pixel run
    // spans 44 to 55; right-anchored, it ends at 49.
    BitmapFont.drawText("AB", 50, 0, Graphics.TOP | Graphics.LEFT);
    assertTrue(lit(50, 0) && lit(61, 7) && !lit(49, 0) && !lit(62, 0) && !lit(50, 8));
    reset();
    BitmapFont.drawText("AB", 50, 0, Graphics.TOP | Graphics.HCENTER);
    assertTrue(lit(44, 0) && lit(55, 0) && !lit(43, 0) && !lit(56, 0));
    reset();
    BitmapFont.drawText("AB", 50, 0, Graphics.TOP | Graphics.RIGHT);
    assertTrue(lit(38, 0) && lit(49, 0) && !lit(37, 0) && !lit(50, 0));
  }

  @Test
  public void wrapsInsideTheBox() {
    // A 12-pixel box holds two letters per line. With true, only the two 8-pixel lines that fit in
    // the height of 20 are drawn. With false, the third line is also drawn, at rows 16 to 23.
    BitmapFont.setTextBox(0, 0, 12, 20);
    BitmapFont.drawWrapped("aa bb cc", 0, Graphics.LEFT, true);
    assertTrue(lit(0, 0) && lit(0, 15) && !lit(0, 16));
    reset();
    BitmapFont.drawWrapped("aa bb cc", 0, Graphics.LEFT, false);
    assertTrue(lit(0, 16) && lit(0, 23));
  }

  @Test
  public void clipsGlyphsToTheSavedClip() {
    // With clipLimited set, glyph pixels stop at the clip's right edge, x 9. Without it, x 11 is
    // lit even though the clip is 10 wide.
    g.setClip(0, 0, 10, 30);
    BitmapFont.clipLimited = true;
    BitmapFont.drawText("AB", 0, 0, Graphics.LEFT);
    assertTrue(lit(9, 0) && !lit(10, 0));
    reset();
    g.setClip(0, 0, 10, 30);
    BitmapFont.drawText("AB", 0, 0, Graphics.LEFT);
    assertTrue(lit(11, 0));
  }
}
