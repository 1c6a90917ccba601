/*
 * Integer ids for bindable properties: setVariable compares against data, and _all (0) signals
 * that every property of an observed object changed.
 */
package app.binding.main;

/**
 * BR Ids.
 */
public class BrIds {

  public static final int _all = 0;

  public static final int data = 5;

  public static final int loading = 1;

  public static final int state = 2;

  public static final int title = 3;

  public static final int content = 4;
}
