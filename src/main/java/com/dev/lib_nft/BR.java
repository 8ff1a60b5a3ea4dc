/*
 * Gives each bindable property name a fixed integer id from 0 to 18, with _all as 0.
 * DataBinderMapperImpl.InnerBrLookup maps the same ids back to these names, so the two lists must
 * be changed together.
 */
package com.dev.lib_nft;

public class BR {
  public static final int _all = 0;

  public static final int collection = 1;

  public static final int data = 2;

  public static final int endBtn = 3;

  public static final int endImg = 4;

  public static final int endImg2 = 5;

  public static final int isCollect = 6;

  public static final int isEnd = 7;

  public static final int isEnd2 = 8;

  public static final int isMore = 9;

  public static final int listener = 10;

  public static final int localImage = 11;

  public static final int onBackClick = 12;

  public static final int onCollectClick = 13;

  public static final int onEnd2Click = 14;

  public static final int onEndClick = 15;

  public static final int onMoreClick = 16;

  public static final int title = 17;

  public static final int vm = 18;
}
