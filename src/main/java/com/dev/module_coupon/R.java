package com.dev.module_coupon;

public final class R {
  private R() {}

  public static final class id {
    public static final int iv_image = 0x7f0a020f;

    public static final int recyclerView = 0x7f0a0302;

    public static final int refreshLayout = 0x7f0a0306;

    public static final int tv_issuerName = 0x7f0a0437;

    public static final int tv_name = 0x7f0a043d;

    public static final int tv_useImmediately = 0x7f0a049e;

    public static final int included = 0x7f0a01dc;

    public static final int tv_describe = 0x7f0a040d;

    public static final int tv_start = 0x7f0a048c;

    public static final int tv_title = 0x7f0a0496;

    private id() {}
  }

  public static final class layout {
    public static final int activity_coupon = 0x7f0d003b;

    public static final int activity_coupon_collection = 0x7f0d003c;

    public static final int item_coupon = 0x7f0d00ae;

    public static final int item_coupon_collection = 0x7f0d00af;

    private layout() {}
  }
}
