package com.dev.lib_login;

public final class R {
  private R() {}

  public static final class id {
    public static final int checkbox = 2131361954;

    public static final int cl_code = 2131361966;

    public static final int cl_oneLogin = 2131361979;

    public static final int cl_wxLogin = 2131361991;

    public static final int et_account = 2131362073;

    public static final int et_againPassword = 2131362074;

    public static final int et_code = 2131362076;

    public static final int et_invitationCode = 2131362081;

    public static final int et_newPassword = 2131362083;

    public static final int et_password = 2131362087;

    public static final int et_phone = 2131362091;

    public static final int included = 2131362268;

    public static final int iv_close = 2131362300;

    public static final int iv_oneLogin = 2131362326;

    public static final int iv_wx = 2131362352;

    public static final int line = 2131362385;

    public static final int line2 = 2131362387;

    public static final int tv_account = 2131362779;

    public static final int tv_againPassword = 2131362782;

    public static final int tv_agreement = 2131362783;

    public static final int tv_code = 2131362805;

    public static final int tv_codeLogin = 2131362806;

    public static final int tv_confirm = 2131362810;

    public static final int tv_forgetPassword = 2131362840;

    public static final int tv_getCode = 2131362844;

    public static final int tv_importantHint = 2131362858;

    public static final int tv_login = 2131362875;

    public static final int tv_newPassword = 2131362880;

    public static final int tv_oneLogin = 2131362893;

    public static final int tv_passwordLogin = 2131362907;

    public static final int tv_register = 2131362931;

    public static final int tv_title = 2131362966;

    public static final int tv_wx = 2131362987;

    public static final int vLine = 2131363020;

    public static final int vLine2 = 2131363021;

    public static final int vLine3 = 2131363022;

    public static final int vLine4 = 2131363023;

    public static final int vLine5 = 2131363024;

    public static final int view_line = 2131363046;

    public static final int vlCode = 2131363061;

    public static final int vlPassword = 2131363062;

    private id() {}
  }

  public static final class layout {
    public static final int activity_login = 2131558470;

    public static final int activity_one_login = 2131558476;

    public static final int activity_one_login_register = 2131558477;

    public static final int activity_register = 2131558481;

    public static final int layout_popup_reset_login_pwd2 = 2131558722;

    private layout() {}
  }
}
