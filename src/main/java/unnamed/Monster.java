/*
 * Holds an enemy's size, speed and motion state as public fields. The five-argument constructor
 * starts the monster at its start point and sets its size, direction, range, counter limits, speed
 * and grounded flag for types 0 to 3. The four-argument constructor sets flagtop and only size and
 * speed for types 0 to 7. Both copy sxSpeed into sdxSpeed, and an unlisted type leaves size and
 * speed at 0.
 */
package unnamed;

public final class Monster {
  public int startX; 
  public int startY; 
  
  //monster properties 
  public int width; 
  public int height; 
  public int type; 
  public int sxSpeed;
  public int sdxSpeed; 
  public int sDirection; 
  public int sx;
  public int sy; 
  public int sdx;
  public int sdy; 
  public int sRange; 
  public int sMinCounter; 
  public int sMaxCounter; 
  public boolean shit;
  public boolean sgrounded;
  public boolean sdead; 
  public int  sanime; 
  public int  scounter;  
  public int  sanimePeak;
  // true when built by the four-argument constructor
  public boolean flagtop; 

  public Monster(GameScreen m, int x, int y, int t, int anime) {
    flagtop = false;
    startX = x; 
    startY = y; 
    type = t;
    // The current position starts at the spawn point.
    sx = startX;
    sy = startY;
    sdx = 0;
    sdy = 0;
    shit = false;
    sdead = false;
    sanime = anime;
    scounter = 0;

    switch (type) {
       case 3:
        width =  10;
        height =  17;
        sDirection = 1;
        sRange = 40;
        sMaxCounter = 16;
        sMinCounter = 0;
        sxSpeed =  5;
        sgrounded = true;
        sanimePeak = 0;
        
      break;
      case 1:
        width =  43;
        height =  38;
        sDirection = 0;
        sRange = 40;
        sMaxCounter = 48;
        sMinCounter = 0;
        sxSpeed =  40;
        sgrounded = false;
      break;
      case 2:
        width =  47;
        height =  39;
        sDirection = 0;
        sRange = 40;
        sMaxCounter = 32;
        sMinCounter = 0;
        sxSpeed =  15;
        sgrounded = false;
      break;
      case 0:
        width =  42;
        height =  36;
        sDirection = 1;
        sRange = 40;
        sMaxCounter =  48;
        sMinCounter =  0;
        sxSpeed =  25;
        sgrounded = true;
      break;
      default:
      break;
    }
    // sdxSpeed starts equal to sxSpeed.
    sdxSpeed = sxSpeed;
  }
  
  public Monster(GameScreen m, int x, int y, int t) {
    flagtop = true;
    startX = x; 
    startY = y; 
    type = t;
    
    // Unlike the other constructor, this one leaves sx, sy, sdx, sdy, sDirection, sRange and the
    // counters at their default 0, and sgrounded false.
    switch (type) {
      case 0:
        width  =  43;
        height =  46; 
        sxSpeed =  25;
      break;
      
      case 1:
        width    =  20;
        height =  40;
        sxSpeed =  15;
      break;
      
      case 2:
        width    =  41;
        height =  43;
        sxSpeed =  35;
      break;
      
      case 3:
        width    =  30;
        height =  30;
        sxSpeed =  5;
      break;
      
      case 4:
        width    =  30;
        height =  30;
        sxSpeed =  5;
      break;
      
      case 5:
        width    =  21;
        height =  32;
        sxSpeed =  5;
      break;
      
      case 6:
        width    =  38;
        height =  46;
        sxSpeed =  7;
      break;
      
      case 7:
       width    =  56;
        height =  45;
        sxSpeed =  55;
      break;

    }
    sdxSpeed = sxSpeed;
    
    shit = false;
    sdead = false;
    scounter = 0;
  }   
}
