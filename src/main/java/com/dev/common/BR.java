/*
 * The same variable ids as com.chad.library.BR, from _all at 0 to vm at 18.
 */
package com.dev.common;

public class BR {
  public static final int _all = 0;

  /**
   * Fields set in the static block below have no initializer, so they are not compile-time
   * constants and callers read them at run time. _all, listener and vm are constants and are
   * inlined into callers.
   */
  public static final int collection;

  public static final int data;

  public static final int endBtn;

  public static final int endImg;

  public static final int endImg2;

  public static final int isCollect;

  public static final int isEnd;

  public static final int isEnd2;

  public static final int isMore;

  public static final int listener = 10;

  public static final int localImage;

  public static final int onBackClick;

  public static final int onCollectClick;

  public static final int onEnd2Click;

  public static final int onEndClick;

  public static final int onMoreClick;

  public static final int title;

  public static final int vm = 18;
  static {
    // These values must stay equal to com.chad.library.BR and to the names in
    // DataBinderMapperImpl's lookup; for example, title is 17 in all three.
    collection = 1;
    data = 2;
    endBtn = 3;
    endImg = 4;
    endImg2 = 5;
    isCollect = 6;
    isEnd = 7;
    isEnd2 = 8;
    isMore = 9;
    localImage = 11;
    onBackClick = 12;
    onCollectClick = 13;
    onEnd2Click = 14;
    onEndClick = 15;
    onMoreClick = 16;
    title = 17;
  }
}
