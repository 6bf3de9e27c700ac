/*
 * Holds integer arrays for styled attribute lookups: seventeen literal arrays, each filled in its
 * own static block, followed by eleven fields that refer to arrays from the generated R.styleable
 * class. All fields are public static final and are set once, in the order written, during class
 * initialisation. The literal arrays and the R-based fields are independent; none refers to
 * another.
 */
package app.navigation2;

import com.welteza.app.kz.R;

/** Styleable attribute id arrays, each named after the hex id of its first attribute. */
public final class StyleableAttrIds {
  /**
   * One-element array, so index 0 is the only valid position in it.
   */
  public static final int[] styleable7f040030;
  static {
    // Each array is assigned in a static block placed right after its declaration. The blocks run
    // top to bottom when the class first initialises, so every array is filled before other
    // classes can read it.
    styleable7f040030 = new int[]{
                        2130968624,
                        };
  }
  public static final int[] styleable7f040072;
  static {
    styleable7f040072 = new int[]{
                        2130968690,
                        };
  }
  public static final int[] styleable7f040343;
  static {
    // Five consecutive values, 2130969411 to 2130969415, in ascending order like every array in
    // this class.
    styleable7f040343 = new int[]{
                        2130969411,
                        2130969412,
                        2130969413,
                        2130969414,
                        2130969415,
                        };
  }
  public static final int[] styleable7f0400f3;
  static {
    styleable7f0400f3 = new int[]{
                        2130968819,
                        };
  }
  public static final int[] styleable7f0401b6;
  static {
    styleable7f0401b6 = new int[]{
                        2130969014,
                        };
  }
  public static final int[] styleable7f040223;
  static {
    // Ten consecutive values, 2130969123 to 2130969132; index 0 holds the smallest.
    styleable7f040223 = new int[]{
                        2130969123,
                        2130969124,
                        2130969125,
                        2130969126,
                        2130969127,
                        2130969128,
                        2130969129,
                        2130969130,
                        2130969131,
                        2130969132,
                        };
  }
  /**
   * Declared after styleable7f040223 although its name sorts before it. Field order here follows
   * no sort, so find members by name.
   */
  public static final int[] styleable7f040207;
  static {
    styleable7f040207 = new int[]{
                        2130969095,
                        2130969096,
                        };
  }
  public static final int[] styleable7f04028c;
  static {
    styleable7f04028c = new int[]{
                        2130969228,
                        };
  }
  public static final int[] styleable7f0402d1;
  static {
    styleable7f0402d1 = new int[]{
                        2130969297,
                        };
  }
  public static final int[] styleable7f0403ab;
  static {
    // Thirteen consecutive values, 2130969515 to 2130969527, the longest array in this class.
    styleable7f0403ab = new int[]{
                        2130969515,
                        2130969516,
                        2130969517,
                        2130969518,
                        2130969519,
                        2130969520,
                        2130969521,
                        2130969522,
                        2130969523,
                        2130969524,
                        2130969525,
                        2130969526,
                        2130969527,
                        };
  }
  public static final int[] styleable7f0404a9;
  static {
    styleable7f0404a9 = new int[]{
                        2130969769,
                        };
  }
  public static final int[] styleable7f040497;
  static {
    styleable7f040497 = new int[]{
                        2130969751,
                        };
  }
  public static final int[] styleable7f0404d7;
  static {
    styleable7f0404d7 = new int[]{
                        2130969815,
                        2130969816,
                        2130969817,
                        };
  }
  public static final int[] styleable7f0404e7;
  static {
    styleable7f0404e7 = new int[]{
                        2130969831,
                        2130969832,
                        2130969833,
                        2130969834,
                        2130969835,
                        };
  }
  public static final int[] styleable7f0404ec;
  static {
    // Four values, 2130969836 to 2130969839, starting right after the last value of
    // styleable7f0404e7.
    styleable7f0404ec = new int[]{
                        2130969836,
                        2130969837,
                        2130969838,
                        2130969839,
                        };
  }
  public static final int[] styleable7f0405b6;
  static {
    // Twelve consecutive values, 2130970038 to 2130970049.
    styleable7f0405b6 = new int[]{
                        2130970038,
                        2130970039,
                        2130970040,
                        2130970041,
                        2130970042,
                        2130970043,
                        2130970044,
                        2130970045,
                        2130970046,
                        2130970047,
                        2130970048,
                        2130970049,
                        };
  }
  public static final int[] styleable7f04068d;
  static {
    styleable7f04068d = new int[]{
                        2130970253,
                        };
  }
  // The arrays the custom views read, from the generated R.
  public static final int[] couponButton = R.styleable.CouponButton;
  /**
   * These fields hold the same array objects as R.styleable rather than copies, so a write through
   * either name is seen through both.
   */
  public static final int[] customTextSwitcher = R.styleable.CustomTextSwitcher;
  public static final int[] ellipsizedTextView = R.styleable.EllipsizedTextView;
  public static final int[] fabView = R.styleable.FabView;
  public static final int[] HEADER_TAB_LOADING_BUTTON = R.styleable.HeaderTabLoadingButton;
  public static final int[] LOADING_BUTTON = R.styleable.LoadingButton;
  public static final int[] NestedScrollableHost = R.styleable.NestedScrollableHost;
  public static final int[] NotAuthButtons = R.styleable.NotAuthButtons;
  public static final int[] PlacedMultiBet = R.styleable.PlacedMultiBet;
  public static final int[] placedOrdinarBet = R.styleable.PlacedOrdinarBet;
  public static final int[] tintableImageViewAttrs = R.styleable.TintableImageView;
}
