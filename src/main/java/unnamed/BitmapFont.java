/*
 * Draws text from bitmap fonts kept in static per-slot arrays, with two slots. loadFont stores a
 * slot's glyph sheet and parses its text descriptor, which gives the character set, cell size,
 * sheet column count and one advance per character. selectFont picks the slot that every measuring
 * and drawing method reads. setGraphics must be called before drawing, because all clipping and
 * drawing go through the shared g. drawText clips to one cell per character and draws the whole
 * sheet so that cell lands in place. drawWrapped breaks text into lines with splitLine inside the
 * rectangle given to setTextBox.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
  /**
   * Glyph sheet per slot, laid out as a grid of columns[slot] cells per row in charMap order.
   */
  public static Image[] images; 
  public static int[] cellWidths, cellHeights; //size of char box
  public static int[] columns; 
  /**
   * Characters of each slot in sheet order; a character's index here is both its cell number and
   * its entry in glyphAdvances.
   */
  public static String[] charMap; 
  public static int[][] glyphAdvances; //size of chars (max size)
  public static int[] charCounts;
  public static int currentFont = 0; 
  /**
   * spacing is added after every character when measuring and drawing; extraSpacing is added to
   * lineHeight.
   */
  public static int spacing = 0, extraSpacing = 0; 
  public static int boxLeft, boxTop, boxWidth, boxHeight;
  public static Graphics g;
  /**
   * Clip saved by drawText and drawWrapped before they narrow it; setClipRect also intersects with
   * these bounds when clipLimited is true.
   */
  public static int savedClipX = 0 , savedClipY = 0, savedClipWidth= 200000, savedClipHeight = 200000;
  public static boolean clipLimited = false; //if true then clip rects are limited to the saved clip
  
  
  
  
  /** 
     * Initialize our font data set 
     */ 
    static{
        // Two slots, so fontNum and currentFont must be 0 or 1.
        images = new Image[2];
    cellWidths = new int[2];
    cellHeights = new int[2];
    columns = new int[2];
    charMap = new String[2];
    glyphAdvances = new int[2][];
    charCounts = new int[2];    
    }   
    public static final void loadFont(byte[] charData, Image img, int fontNum, Class c) {
    images[fontNum] = img;
    parseFontData(charData, fontNum);
    }

    
    // windows-1251 byte to Unicode: the Cyrillic letters, with Yo, yo and the numero sign apart
    public static final char decodeChar(byte b) {
    // Negative bytes are shifted by 1104, except the three cases below; for example, byte -64
    // becomes 1040.
    if (b < 0) {
      switch (b) {
      case -88: 
        return (char)(b + 1104 + 9);
      case -72: 
        return (char)(b + 1104 + 73);
      case -71: 
        return (char)(b + 1104 + 7437);
      }
      return (char)(b + 1104);
    }
    
    return (char)b;
  }
  
  /**
   * The layout is the characters ended by byte 13, then cell width, cell height and column count
   * as decimal digits, each ended by 13, then one decimal advance per character separated by
   * spaces. The byte after each 13 is skipped unread. Data missing a terminator runs past the
   * array and throws ArrayIndexOutOfBoundsException.
   */
  public static final void parseFontData(byte[] data, int fontNum)
  {
    int d = 0;
    StringBuffer sb = new StringBuffer();
    while (data[d] != 13) {
      sb.append(decodeChar(data[d]));
      d++;
    }
    charMap[fontNum] = new String(sb);
    charCounts[fontNum] = charMap[fontNum].length();
    glyphAdvances[fontNum] = new int[charCounts[fontNum]];
    d++;
    


    cellWidths[fontNum] = 0;
    d++;
    while (data[d] != 13) { //The while loop is going to go on till it reaches the ascii value of 13, i.e. enter, 
      //however when it does hits the ascii value for space, i.e 32 in ascii, the loop isnt going to stop. 
      cellWidths[fontNum] = cellWidths[fontNum] * 10 + (data[d] - 48);
      d++;
    }
    d++;
    
    cellHeights[fontNum] = 0;
    d++;
    while (data[d] != 13) {
      cellHeights[fontNum] = cellHeights[fontNum] * 10 + (data[d] - 48);
      d++;
    }
    d++;
    

    columns[fontNum] = 0;
    d++;
    while (data[d] != 13) {
      columns[fontNum] = columns[fontNum] * 10 + (data[d] - 48);
      d++;
    }
    d++;
    
    for (int i = 0; i < charCounts[fontNum]; i++) {
      glyphAdvances[fontNum][i] = 0;
      // Skips the byte before each number: the byte after the column line's 13 for the first
      // number, the separating space for the rest.
      d++;
      while ((data[d] != 32) && (data[d] != 13)) {
        glyphAdvances[fontNum][i] = (glyphAdvances[fontNum][i] * 10 + (data[d] - 48));
        d++;
      }
    }
  }
  
  //select the current font 
  public static final void selectFont(int index){
    currentFont = index; 
  }
  
  public static final void setSpacing(int size){
    spacing = size; 
  }
  
  public static final int lineHeight() {
    return cellHeights[currentFont] + extraSpacing;
  }
  
  public static final void setGraphics(Graphics gr){
    g = gr; 
  }
  
  /**
   * For example, with a saved clip x 0 width 100 and a request x 90 width 20, left is 90 and width
   * is min(100-90, 110-90) = 10.
   */
  public static final void setClipRect(int x, int y, int w, int h){
    if (clipLimited){
      int left = max(x, savedClipX);
      int width = min(savedClipX + savedClipWidth - left, x + w - left); 
      int top = max(y, savedClipY);
      int height = min(savedClipY + savedClipHeight - top, y + h - top); 
      g.setClip(left, top, width, height); 
    } else {
      g.setClip(x, y, w, h); 
    }
  }
  
  public static final int min(int first, int next){
    if (first < next){
      return first;
    } else {
      return next; 
    }
  }
  
  public static final int max(int first, int next){
    if (first > next){
      return first;
    } else {
      return next; 
    }
  }
  
  public static final int charAdvance(char ch) {
    // Characters missing from charMap fall back to index 0, so they measure and draw as its first
    // character.
    return glyphAdvances[currentFont][charIndex(ch)];
  }
  
  public final static int textWidth(String s) {
    // The sum includes spacing after the last character too: advances 5 and 6 with spacing 1 give
    // 13.
    int size = 0;
    for (int i = 0; i < s.length(); i++) {
      size += charAdvance(s.charAt(i)) + spacing;
    }
    return size;
  }  
  
  public static final int charIndex(int ch)
  {
    int i = charMap[currentFont].indexOf(ch);

    if (i < 0) {
      i = 0;
    }
    return i;
  }
  

  public static final void drawText(String s, int x, int y, int anchor)
  {
    int cx = x; 
    int cy = y; 
    
    int ci;
    
    // Saves the clip so the per-cell clipping can be undone at the end; this overwrites the values
    // drawWrapped stored.
    savedClipX = g.getClipX();
    savedClipY = g.getClipY();
    savedClipWidth = g.getClipWidth();
    savedClipHeight = g.getClipHeight(); 
    // set basic point of each letter; 
    if ((anchor & Graphics.HCENTER) != 0) {
      cx -= textWidth(s) / 2;   
    } else if ((anchor & Graphics.RIGHT) != 0) {
      cx -= textWidth(s);
    }
    
    
    for (int i = 0; i < s.length(); i++, cx += glyphAdvances[currentFont][ci] + spacing) {
      ci = charIndex(s.charAt(i));
      
      // Spaces still advance cx but draw nothing.
      if (s.charAt(i) != ' ')
      {
        setClipRect(cx, cy, cellWidths[currentFont], cellHeights[currentFont]);
        // With 16 columns, index 18 sits at row 1, column 2.
        int row = ci / columns[currentFont];
        int column = ci % columns[currentFont];
        // The whole sheet is shifted left and up by the cell's offset, and the clip leaves only
        // that cell visible at cx, cy.
        g.drawImage(images[currentFont], cx - column * cellWidths[currentFont], cy - row * cellHeights[currentFont], Graphics.TOP | Graphics.LEFT);
      } 
    }
    g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
  }
  
  /**
   * Moves the first line of txt[1] that fits into width to txt[0].
   */
  public final static void splitLine(String[] txt, int width) {
    int i = 0;
    int breakAt = 0;
    int lineWidth = 0;
    boolean newLine = false;
    
    // Leading spaces are stripped, so a line never starts with one.
    for (i = 0; i < txt[1].length() && txt[1].charAt(i) == ' '; i++) {
    }
    txt[1] = txt[1].substring(i);
    for (i = 0; i < txt[1].length(); i++) {
      if (txt[1].charAt(i) == ' ') {
        // Records the last space seen; a wrap there drops that space.
        breakAt = i;
      }
      // A newline forces a break even if more text would fit.
      if (txt[1].charAt(i) == '\n') {
        breakAt = i;
        newLine = true;
        break;
      }
      lineWidth += charAdvance(txt[1].charAt(i)) + spacing;
      if (lineWidth > width) {
        break;
      }
    } 
    // The scan reached the end without overflow or newline, so all the rest fits.
    if (i >= txt[1].length()) {
      txt[0] = txt[1];
      txt[1] = "";
    }
    else {
      // No space was found, so this is a hard break at i and the overflowing character starts the
      // next line. For example, at width 30 with advance 10, "abcd" gives "abc" and "d".
      if ((breakAt==0) && (!newLine)) {
        txt[0] = txt[1].substring(0, i);
        txt[1] = txt[1].substring(i);
      }
      else {
        // Drops the break character. For example, "ab cd" at width 30 with advance 10 gives "ab"
        // and "cd".
        txt[0] = txt[1].substring(0, breakAt);
        txt[1] = txt[1].substring(breakAt + 1);
      }
    } 
    
  }
  
  public static final void setTextBox(int x, int y, int w, int h)
  {
    boxLeft = x; 
    boxTop = y; 
    boxWidth = w; 
    boxHeight = h; 
  }
  
  /**
   * y is measured from boxTop. Each loop pass takes the next line off the text, whether or not it
   * is drawn.
   */
  public static final void drawWrapped(String text, int y, int anchor, boolean strict){
    int cx = boxLeft;
    int cy = boxTop + y;
    int bottom = boxTop + boxHeight;
    // Local copies keep the outer clip, because drawText overwrites the savedClip fields with the
    // box clip.
    int clipX = savedClipX = g.getClipX();
    int clipY = savedClipY = g.getClipY();
    int clipWidth = savedClipWidth = g.getClipWidth();
    int clipHeight = savedClipHeight = g.getClipHeight(); 
    setClipRect(boxLeft, boxTop, boxWidth, boxHeight); 
    String[] lines = new String[2];
    lines[0] = ""; 
    lines[1] = text; 
    
    // Moves the reference point to the box's centre or right edge; drawText then applies the same
    // anchor.
    if ((anchor & Graphics.HCENTER) != 0) cx += boxWidth / 2;
    else if ((anchor & Graphics.RIGHT) != 0) cx += boxWidth;
    
    // Strict mode draws only lines that lie wholly inside the box; otherwise any line overlapping
    // it is drawn and the box clip trims it.
    if (strict) {
      for (; cy + lineHeight() <= bottom; cy += lineHeight()) {
        splitLine(lines, boxWidth);
        // Lines above the box are still split off, so a negative y scrolls the text upward.
        if (cy >= boxTop) drawText(lines[0], cx, cy, anchor);
      }
    } else
    {
      for (; cy <= bottom; cy += lineHeight()) {
        splitLine(lines, boxWidth);
        if (cy + lineHeight() > boxTop) {
          drawText(lines[0], cx, cy, anchor);
        }
      }
    }
    //restore clip
    g.setClip(clipX, clipY, clipWidth, clipHeight); 
  }
  
}
