package com.dev.lib_nft;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int bubbleView = 2131361930;

    public static final int cl_bottom = 2131361965;

    public static final int cl_number = 2131361978;

    public static final int et_number = 2131362085;

    public static final int et_phoneNumber = 2131362092;

    public static final int included = 2131362268;

    public static final int iv_arrow = 2131362289;

    public static final int iv_close = 2131362300;

    public static final int iv_image = 2131362319;

    public static final int iv_more = 2131362324;

    public static final int iv_share = 2131362345;

    public static final int recyclerView = 2131362562;

    public static final int refreshLayout = 2131362566;

    public static final int tabLayout = 2131362698;

    public static final int tab_text = 2131362702;

    public static final int tv_btn = 2131362797;

    public static final int tv_btn2 = 2131362798;

    public static final int tv_confirm = 2131362810;

    public static final int tv_consignment = 2131362811;

    public static final int tv_giveAway = 2131362847;

    public static final int tv_name = 2131362877;

    public static final int tv_nickName = 2131362883;

    public static final int tv_number = 2131362887;

    public static final int tv_order = 2131362896;

    public static final int tv_orderSn = 2131362897;

    public static final int tv_payTime = 2131362909;

    public static final int tv_payType = 2131362910;

    public static final int tv_price = 2131362915;

    public static final int tv_status = 2131362959;

    public static final int tv_time = 2131362961;

    public static final int tv_title = 2131362966;

    public static final int tv_tokenId = 2131362967;

    public static final int tv_type = 2131362971;

    public static final int viewPager2 = 2131363042;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_consignment = 2131558457;

    public static final int activity_nft_collection_details = 2131558475;

    public static final int activity_poap_list = 2131558479;

    public static final int custom_tablayout5 = 2131558500;

    public static final int fragment_consignment_completed = 2131558532;

    public static final int fragment_consignment_progress = 2131558533;

    public static final int item_collection_completed = 2131558567;

    public static final int item_collection_give_number = 2131558570;

    public static final int item_collection_progress = 2131558571;

    public static final int item_poap_list = 2131558604;

    public static final int layout_popup_collection_give_number = 2131558701;

    public static final int layout_popup_collection_resale_number = 2131558702;

    public static final int layout_popup_nft_give_away_phone = 2131558711;

    private layout() {
    }
  }

  public static final class string {
    public static final int hello_blank_fragment = 2131886419;

    private string() {
    }
  }
}
