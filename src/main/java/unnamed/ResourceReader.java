/*
 * Reads a packed resource made of an int entry count, that many int lengths, then the entries'
 * bytes back to back, each byte XORed with a key. open reads the header, and readEntry then
 * returns entries in order. skipEntries jumps forward to a given entry index. extractEntry opens
 * the resource by itself and returns one entry by index. Errors are printed or dropped, not
 * thrown.
 */
package unnamed;

import java.io.DataInputStream;

public final class ResourceReader {
   public DataInputStream stream; 
   public int[] lengths; 
   public byte key = 0; 
   public int index; 

  
  public final void open(String name, byte key, Class resourceOwner){
    this.key = key;
    index = 0;
    try{ 
            //open the resource file 
            stream = new DataInputStream(resourceOwner.getResourceAsStream(name));
             // read the entry lengths 
            lengths = new int[stream.readInt()];
            for (int i=0 ; i<lengths.length ; i++){
               lengths[i] = stream.readInt();
            } 
    } catch(Exception e){
            System.out.println(name + ":" + e); 
    } 
  }
  
  public final void close(){
    lengths = null; 
    try{  
            stream.close(); 
     } catch(Exception e){
            System.out.println(e);
     } 
    stream = null; 
    
  }
  public final byte[] readEntry(){
    byte[] data = new byte[lengths[index]];
    
    try {
      for (int i = 0; i < data.length; i++) {
        // Decodes each byte by XOR with the key given to open.
        data[i] = (byte)(stream.readByte() ^ key);
      }
    } catch (Exception e){
      System.out.println(e);
    }
    index++;
    return data; 
  }
  
  public final void skipEntries(int entryCount) {
    try{
      // entryCount is an absolute entry index: from index 2 with entryCount 5, entries 2, 3 and 4
      // are skipped.
      for (int i = index; i < entryCount; i++) {
        stream.skipBytes(lengths[i]);
      }
      index = entryCount; 
    } catch(Exception e){
      System.out.println(e);
    }
    
  }
  
  /**
   * Uses and then nulls the stream field, so calling it between open and readEntry drops the
   * sequential stream.
   */
  public final byte[] extractEntry(int index, String name, byte key, Class resourceOwner) {
    int pointer = 0;
    int length = 0; 
    byte[] resultbuff = null;
    
    
    // set the decryption key 
    this.key = key;
    try{ 
      
      //read resource description data
      stream = new DataInputStream(resourceOwner.getResourceAsStream(name));
      int i, totalCount;
      totalCount = stream.readInt();
      // Sums the lengths before the target to get its offset; lengths 10, 20, 5 with index 2 give
      // pointer 30 and length 5. Later lengths are still read so the stream ends up at the data
      // start.
      for (i = 0; i < totalCount; i++) {
        if (i < index){
          pointer = pointer + stream.readInt();
        }
        else if (i == index){
          length = stream.readInt(); 
        }
        else {
          stream.readInt();
        }
      }
      //read resource data 
      stream.skipBytes(pointer);
      resultbuff = new byte[length]; 
      for (i=0 ; i<resultbuff.length ; i++){
        resultbuff[i] = (byte) (stream.readByte() ^ this.key); 
      }
      stream.close(); 
      stream = null; 
    } catch(Exception e) {
    }   
    
    // Null if the read fails before the buffer is allocated.
    return resultbuff; 
  }
}
