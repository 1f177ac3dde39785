/*
 * Starts the game: the constructor gets the display, creates the GameScreen, shows it and then
 * calls its init. startApp only repaints it, and quit releases the screen before notifying
 * destruction.
 */
package Container;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;

public class GameMIDlet extends MIDlet {
  public Display display = null;
  public GameScreen screen = null;

  public GameMIDlet(){
    display = Display.getDisplay(this);
    screen = new GameScreen(this);
    display.setCurrent(screen);
    screen.init();
  }

  public void startApp(){
    screen.repaint();
  }

  public final void pauseApp(){

  }

  public void destroyApp(boolean unconditional){
    
  }

  public void quit(){
    screen.release();
    notifyDestroyed();
  }
}
