/*
 * Defines six int flag constants, 0 through 5; FLAG_0 is set in a static initializer rather than
 * inline.
 */
package app.ui.databinding2;

public class ViewConstants {
  public static final int FLAG_3 = 3;
  
  public static final int FLAG_2 = 2;
  
  public static final int FLAG_0;
  
  public static final int FLAG_5 = 5;
  
  public static final int FLAG_1 = 1;
  
  public static final int FLAG_4 = 4;

  static {
    FLAG_0 = 0;
  }
}
