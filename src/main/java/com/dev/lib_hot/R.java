package com.dev.lib_hot;

public final class R {
  private R() {}

  public static final class id {
    public static final int cLayout = 0x7f0a008c;

    public static final int constraint_web = 0x7f0a00d4;

    public static final int ic_hot = 0x7f0a01bf;

    public static final int ic_left = 0x7f0a01c0;

    public static final int includeId = 0x7f0a01db;

    public static final int iv_arrow = 0x7f0a01f1;

    public static final int iv_back = 0x7f0a01f5;

    public static final int iv_heat = 0x7f0a020c;

    public static final int iv_help = 0x7f0a020d;

    public static final int iv_image = 0x7f0a020f;

    public static final int iv_image2 = 0x7f0a0210;

    public static final int iv_logo = 0x7f0a0213;

    public static final int layout_center = 0x7f0a023d;

    public static final int layout_center_bg = 0x7f0a023e;

    public static final int layout_left = 0x7f0a0243;

    public static final int layout_right = 0x7f0a0244;

    public static final int recyclerView = 0x7f0a0302;

    public static final int refreshLayout = 0x7f0a0306;

    public static final int tabLayout = 0x7f0a038a;

    public static final int tab_text = 0x7f0a038e;

    public static final int tv_date = 0x7f0a040a;

    public static final int tv_heat = 0x7f0a0422;

    public static final int tv_hot_val = 0x7f0a0426;

    public static final int tv_index = 0x7f0a042d;

    public static final int tv_left_title = 0x7f0a0438;

    public static final int tv_name = 0x7f0a043d;

    public static final int tv_num = 0x7f0a0446;

    public static final int tv_phone = 0x7f0a0460;

    public static final int tv_right_title = 0x7f0a047c;

    public static final int tv_status = 0x7f0a048f;

    public static final int tv_tip = 0x7f0a0495;

    public static final int tv_title = 0x7f0a0496;

    public static final int view = 0x7f0a04dc;

    public static final int viewPager2 = 0x7f0a04e2;

    public static final int view_left = 0x7f0a04e5;

    public static final int view_line = 0x7f0a04e6;

    public static final int view_right = 0x7f0a04eb;

    public static final int webview = 0x7f0a04fb;

    private id() {}
  }

  public static final class layout {
    public static final int activity_hot_details = 0x7f0d0044;

    public static final int activity_max_peak_record_about = 0x7f0d0048;

    public static final int activity_max_peak_rule = 0x7f0d0049;

    public static final int all_hot_list_fragment = 0x7f0d0057;

    public static final int custom_tablayout2 = 0x7f0d0061;

    public static final int h5_hot_fragment = 0x7f0d0091;

    public static final int hot_fragment = 0x7f0d0094;

    public static final int item_hot = 0x7f0d00bb;

    public static final int item_hot_ranking = 0x7f0d00bc;

    public static final int item_hot_record = 0x7f0d00bd;

    public static final int item_max_peak = 0x7f0d00c1;

    public static final int max_peak_list_fragment = 0x7f0d0164;

    public static final int ranking_fragment = 0x7f0d01bb;

    public static final int rule_fragment = 0x7f0d01bc;

    private layout() {}
  }
}
