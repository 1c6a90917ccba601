/*
 * Holds two ints: getFirst returns the constructor's first argument and getSecond its second.
 */
package app.storage;

public
class IntPair {
   private  int first;
   private int second;
    public IntPair(int x,int y){
        this.second=x;
        this.first=y;
    }
    public int getSecond(){
        return this.first;
    }
    public int getFirst(){
        return this.second;
    }
}
