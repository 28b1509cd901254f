/*
 * Integer ids for names, numbered in alphabetical order from 0 for _all. A generated binding's
 * setVariable receives one of these ids; the one in this package returns false for every id.
 */
package android.base.library.gallery;

public class BR {
  public static final int _all = 0;
  public static final int article = 1;
  public static final int camera = 2;
  public static final int contact = 3;
  public static final int dataErrorType = 4;
  public static final int description = 5;
  public static final int error = 6;
  public static final int image = 7;
  public static final int introText = 8;
  public static final int lift = 9;
  public static final int message = 10;
  public static final int newsText = 11;
  public static final int object = 12;
  public static final int presenter = 13;
  public static final int skiLift = 14;
  public static final int view = 15;
}
