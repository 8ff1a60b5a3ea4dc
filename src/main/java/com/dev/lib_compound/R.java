package com.dev.lib_compound;

public final class R {
  private R() {}

  public static final class id {
    public static final int cl_image = 2131361975;

    public static final int iv_arrow = 2131362289;

    public static final int iv_copy = 2131362304;

    public static final int iv_head = 2131362314;

    public static final int iv_image = 2131362319;

    public static final int iv_satisfy = 2131362338;

    public static final int recyclerView = 2131362562;

    public static final int refreshLayout = 2131362566;

    public static final int space = 2131362652;

    public static final int tv_1 = 2131362772;

    public static final int tv_2 = 2131362774;

    public static final int tv_3 = 2131362775;

    public static final int tv_author = 2131362792;

    public static final int tv_compound = 2131362808;

    public static final int tv_contractAddress = 2131362814;

    public static final int tv_description = 2131362830;

    public static final int tv_holdNumber = 2131362853;

    public static final int tv_name = 2131362877;

    public static final int tv_needNumber = 2131362879;

    public static final int tv_numberCopies = 2131362888;

    public static final int tv_numberCopiesRemaining = 2131362889;

    public static final int tv_satisfy = 2131362942;

    public static final int tv_title = 2131362966;

    public static final int vLeft = 2131363019;

    public static final int vLine = 2131363020;

    public static final int vRight = 2131363027;

    public static final int includeId = 2131362267;

    private id() {}
  }

  public static final class layout {
    public static final int activity_compound = 2131558455;

    public static final int activity_compound_details = 2131558456;

    public static final int item_compound = 2131558572;

    public static final int item_provider_compound_detail_head = 2131558649;

    public static final int item_provider_compound_detail_issue = 2131558650;

    public static final int item_provider_compound_detail_material = 2131558651;

    public static final int item_provider_compound_detail_series = 2131558652;

    public static final int item_provider_compound_detail_title_left = 2131558653;

    public static final int item_provider_compound_detail_title_right = 2131558654;

    public static final int item_provider_compound_material = 2131558655;

    private layout() {}
  }
}
