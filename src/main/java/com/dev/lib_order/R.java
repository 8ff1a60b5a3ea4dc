package com.dev.lib_order;

public final class R {
  private R() {}

  public static final class id {
    public static final int bubbleView = 2131361930;

    public static final int includeId = 2131362267;

    public static final int iv_back = 2131362293;

    public static final int iv_blindBox = 2131362299;

    public static final int iv_customer_service = 2131362307;

    public static final int iv_image = 2131362319;

    public static final int iv_label = 2131362321;

    public static final int iv_more = 2131362324;

    public static final int l_tv = 2131362358;

    public static final int layout_title = 2131362376;

    public static final int recyclerView = 2131362562;

    public static final int recyclerView2 = 2131362563;

    public static final int refreshLayout = 2131362566;

    public static final int refreshLayout2 = 2131362567;

    public static final int tabLayout = 2131362698;

    public static final int tab_text = 2131362702;

    public static final int tv_blindBox = 2131362796;

    public static final int tv_date = 2131362826;

    public static final int tv_dol = 2131362832;

    public static final int tv_name = 2131362877;

    public static final int tv_order = 2131362896;

    public static final int tv_orderSn = 2131362897;

    public static final int tv_pay = 2131362908;

    public static final int tv_payTime = 2131362909;

    public static final int tv_payType = 2131362910;

    public static final int tv_pay_type = 2131362911;

    public static final int tv_price = 2131362915;

    public static final int tv_product_type = 2131362916;

    public static final int tv_status = 2131362959;

    public static final int tv_time = 2131362961;

    public static final int tv_title = 2131362966;

    public static final int tv_tokenId = 2131362967;

    public static final int tv_type = 2131362971;

    public static final int viewPager2 = 2131363042;

    public static final int view_line = 2131363046;

    private id() {}
  }

  public static final class layout {
    public static final int activity_blind_box_order = 2131558450;

    public static final int activity_order = 2131558478;

    public static final int custom_tablayout3 = 2131558498;

    public static final int fragment_blind_box_order = 2131558531;

    public static final int fragment_order = 2131558535;

    public static final int item_blind_box_order = 2131558563;

    public static final int item_box = 2131558564;

    public static final int item_box2 = 2131558565;

    public static final int item_order_list = 2131558598;

    public static final int item_order_list2 = 2131558599;

    public static final int item_provider_order_blind_box = 2131558670;

    private layout() {}
  }
}
