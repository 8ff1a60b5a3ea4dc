package com.dev.lib_mine;

public final class R {
  private R() {}

  public static final class id {
    public static final int bubbleView = 0x7f0a008a;

    public static final int cl_amount = 0x7f0a00ab;

    public static final int cl_bottom = 0x7f0a00ad;

    public static final int cl_consignment = 0x7f0a00b0;

    public static final int cl_couponPackage = 0x7f0a00b1;

    public static final int cl_freeze = 0x7f0a00b4;

    public static final int cl_head = 0x7f0a00b5;

    public static final int cl_layout = 0x7f0a00b9;

    public static final int cl_order = 0x7f0a00bc;

    public static final int cl_poap = 0x7f0a00bd;

    public static final int cl_recharge = 0x7f0a00bf;

    public static final int cl_rechargeType = 0x7f0a00c0;

    public static final int cl_type = 0x7f0a00c4;

    public static final int cl_withdraw = 0x7f0a00c5;

    public static final int cl_withdrawType = 0x7f0a00c6;

    public static final int constraint_web = 0x7f0a00d4;

    public static final int et_againPassword = 0x7f0a011a;

    public static final int et_code = 0x7f0a011c;

    public static final int et_idCardNumber = 0x7f0a011e;

    public static final int et_newPassword = 0x7f0a0123;

    public static final int et_nickname = 0x7f0a0124;

    public static final int et_oldPassword = 0x7f0a0126;

    public static final int et_payeePhoneNumber = 0x7f0a0128;

    public static final int et_payeeRealName = 0x7f0a0129;

    public static final int et_paymentAmount = 0x7f0a012a;

    public static final int et_phoneNumber = 0x7f0a012c;

    public static final int et_realName = 0x7f0a012d;

    public static final int et_rechargeAmount = 0x7f0a012e;

    public static final int et_vCode = 0x7f0a012f;

    public static final int et_verificationCode = 0x7f0a0131;

    public static final int et_withdrawAmount = 0x7f0a0132;

    public static final int iv_arrow = 0x7f0a01f1;

    public static final int iv_arrow2 = 0x7f0a01f2;

    public static final int iv_avatar = 0x7f0a01f4;

    public static final int iv_back = 0x7f0a01f5;

    public static final int iv_bg = 0x7f0a01f6;

    public static final int iv_bg1 = 0x7f0a01f7;

    public static final int iv_bg2 = 0x7f0a01f8;

    public static final int iv_bg4 = 0x7f0a01fa;

    public static final int iv_blindBox = 0x7f0a01fb;

    public static final int iv_close = 0x7f0a01fc;

    public static final int iv_collect = 0x7f0a01fd;

    public static final int iv_consignment = 0x7f0a01ff;

    public static final int iv_copyCode = 0x7f0a0201;

    public static final int iv_couponPackage = 0x7f0a0202;

    public static final int iv_head = 0x7f0a020a;

    public static final int iv_head2 = 0x7f0a020b;

    public static final int iv_image = 0x7f0a020f;

    public static final int iv_leftStar = 0x7f0a0212;

    public static final int iv_not_open = 0x7f0a0215;

    public static final int iv_order = 0x7f0a0217;

    public static final int iv_poster = 0x7f0a021c;

    public static final int iv_pullNew = 0x7f0a021d;

    public static final int iv_qrCode = 0x7f0a021e;

    public static final int iv_recharge = 0x7f0a021f;

    public static final int iv_rightStar = 0x7f0a0220;

    public static final int iv_rule = 0x7f0a0221;

    public static final int iv_selected = 0x7f0a0227;

    public static final int iv_set = 0x7f0a0228;

    public static final int iv_share = 0x7f0a0229;

    public static final int iv_sharePoster = 0x7f0a022a;

    public static final int iv_shareQrCode = 0x7f0a022b;

    public static final int iv_top = 0x7f0a022d;

    public static final int iv_withdraw = 0x7f0a022f;

    public static final int nestedScrollView = 0x7f0a02b2;

    public static final int orderDot = 0x7f0a02c6;

    public static final int recyclerView = 0x7f0a0302;

    public static final int refreshLayout = 0x7f0a0306;

    public static final int rv_wallet = 0x7f0a0320;

    public static final int space = 0x7f0a035c;

    public static final int tabLayout = 0x7f0a038a;

    public static final int tab_text = 0x7f0a038e;

    public static final int tv_1 = 0x7f0a03d4;

    public static final int tv_2 = 0x7f0a03d6;

    public static final int tv_account = 0x7f0a03db;

    public static final int tv_accountTime = 0x7f0a03dd;

    public static final int tv_againPassword = 0x7f0a03de;

    public static final int tv_allData = 0x7f0a03e1;

    public static final int tv_allWithdraw = 0x7f0a03e2;

    public static final int tv_apply = 0x7f0a03e4;

    public static final int tv_arrivalAmount = 0x7f0a03e5;

    public static final int tv_arrivalAmountName = 0x7f0a03e6;

    public static final int tv_balance = 0x7f0a03e9;

    public static final int tv_bankCardNumber = 0x7f0a03ea;

    public static final int tv_bcNumber = 0x7f0a03eb;

    public static final int tv_blindBox = 0x7f0a03ec;

    public static final int tv_cancel = 0x7f0a03f1;

    public static final int tv_circleFriends = 0x7f0a03f3;

    public static final int tv_cny = 0x7f0a03f4;

    public static final int tv_code = 0x7f0a03f5;

    public static final int tv_compound = 0x7f0a03f8;

    public static final int tv_confirm = 0x7f0a03fa;

    public static final int tv_consignment = 0x7f0a03fb;

    public static final int tv_content = 0x7f0a03fc;

    public static final int tv_count = 0x7f0a0400;

    public static final int tv_countdown = 0x7f0a0401;

    public static final int tv_couponPackage = 0x7f0a0402;

    public static final int tv_currentRanking = 0x7f0a0404;

    public static final int tv_currentRankingName = 0x7f0a0405;

    public static final int tv_des = 0x7f0a040b;

    public static final int tv_endTitle = 0x7f0a0412;

    public static final int tv_forgetPwd = 0x7f0a0419;

    public static final int tv_friendsName = 0x7f0a041a;

    public static final int tv_frozenAmount = 0x7f0a041b;

    public static final int tv_getCode = 0x7f0a041c;

    public static final int tv_getVCode = 0x7f0a041d;

    public static final int tv_getVerificationCode = 0x7f0a041e;

    public static final int tv_hint = 0x7f0a0423;

    public static final int tv_idCardNumber = 0x7f0a0427;

    public static final int tv_idNumber = 0x7f0a0428;

    public static final int tv_identityNumber = 0x7f0a0429;

    public static final int tv_incomeAmount = 0x7f0a042b;

    public static final int tv_invitationCode = 0x7f0a0430;

    public static final int tv_invitationRecord = 0x7f0a0431;

    public static final int tv_inviteFriends = 0x7f0a0432;

    public static final int tv_invitedNumbers = 0x7f0a0433;

    public static final int tv_inviteesNumber = 0x7f0a0434;

    public static final int tv_name = 0x7f0a043d;

    public static final int tv_newPassword = 0x7f0a0440;

    public static final int tv_nickname = 0x7f0a0444;

    public static final int tv_oldPassword = 0x7f0a044c;

    public static final int tv_order = 0x7f0a0450;

    public static final int tv_pNumber = 0x7f0a0452;

    public static final int tv_pay = 0x7f0a045c;

    public static final int tv_phone = 0x7f0a0460;

    public static final int tv_phoneNumber = 0x7f0a0461;

    public static final int tv_poap = 0x7f0a0462;

    public static final int tv_purchaseNum = 0x7f0a0468;

    public static final int tv_purchases = 0x7f0a0469;

    public static final int tv_ranking = 0x7f0a046a;

    public static final int tv_rate = 0x7f0a046b;

    public static final int tv_ratio = 0x7f0a046c;

    public static final int tv_realName = 0x7f0a046d;

    public static final int tv_recharge = 0x7f0a046e;

    public static final int tv_rechargeType = 0x7f0a046f;

    public static final int tv_recordAmount = 0x7f0a0470;

    public static final int tv_recordName = 0x7f0a0471;

    public static final int tv_recordTime = 0x7f0a0472;

    public static final int tv_savePicture = 0x7f0a0480;

    public static final int tv_serviceCharge = 0x7f0a0485;

    public static final int tv_serviceFeeOrId = 0x7f0a0486;

    public static final int tv_shareInvitationCode = 0x7f0a0487;

    public static final int tv_signOut = 0x7f0a0489;

    public static final int tv_time = 0x7f0a0491;

    public static final int tv_title = 0x7f0a0496;

    public static final int tv_transfer = 0x7f0a049a;

    public static final int tv_type = 0x7f0a049b;

    public static final int tv_userId = 0x7f0a049f;

    public static final int tv_vCode = 0x7f0a04a0;

    public static final int tv_validUser = 0x7f0a04a1;

    public static final int tv_walletBalance = 0x7f0a04a4;

    public static final int tv_wechatFriends = 0x7f0a04a7;

    public static final int tv_whetherOpen = 0x7f0a04a8;

    public static final int tv_withdraw = 0x7f0a04a9;

    public static final int tv_withdrawType = 0x7f0a04aa;

    public static final int tv_ybName = 0x7f0a04ac;

    public static final int vBottomLine = 0x7f0a04ca;

    public static final int vLine = 0x7f0a04cc;

    public static final int vLine2 = 0x7f0a04cd;

    public static final int vLine3 = 0x7f0a04ce;

    public static final int vLine4 = 0x7f0a04cf;

    public static final int vLine5 = 0x7f0a04d0;

    public static final int view = 0x7f0a04dc;

    public static final int viewPager2 = 0x7f0a04e2;

    public static final int includeId = 0x7f0a01db;

    private id() {}
  }

  public static final class layout {
    public static final int activity_authentication = 0x7f0d002e;

    public static final int activity_collect = 0x7f0d0034;

    public static final int activity_invite_friends = 0x7f0d0045;

    public static final int activity_pull_new = 0x7f0d0050;

    public static final int activity_set_up = 0x7f0d0052;

    public static final int activity_wallet = 0x7f0d0053;

    public static final int activity_web_view = 0x7f0d0054;

    public static final int activity_ybweb_view = 0x7f0d0055;

    public static final int bottom_fragment = 0x7f0d005a;

    public static final int custom_tablayout3 = 0x7f0d0062;

    public static final int item_invition_data = 0x7f0d00be;

    public static final int item_invition_data2 = 0x7f0d00bf;

    public static final int item_leaderboard = 0x7f0d00c0;

    public static final int item_mine_wallet = 0x7f0d00c2;

    public static final int item_not_open_blind_box = 0x7f0d00c3;

    public static final int item_not_open_blind_box2 = 0x7f0d00c4;

    public static final int item_poap = 0x7f0d00cb;

    public static final int item_provider_bottom = 0x7f0d00db;

    public static final int item_provider_compound_blind_box = 0x7f0d00f8;

    public static final int item_provider_invite_friends_bottom = 0x7f0d0104;

    public static final int item_provider_invite_friends_data = 0x7f0d0105;

    public static final int item_provider_invite_friends_head = 0x7f0d0106;

    public static final int item_provider_invite_friends_rule = 0x7f0d0107;

    public static final int item_provider_invite_friends_statistics = 0x7f0d0108;

    public static final int item_provider_invite_friends_top = 0x7f0d0109;

    public static final int item_provider_mine_icon_poap = 0x7f0d010a;

    public static final int item_provider_mine_icon_poap2 = 0x7f0d010b;

    public static final int item_provider_mine_wallet = 0x7f0d010c;

    public static final int item_provider_nft = 0x7f0d010d;

    public static final int item_provider_pull_new_head = 0x7f0d010f;

    public static final int item_provider_record = 0x7f0d0110;

    public static final int item_provider_setup_bottom = 0x7f0d0111;

    public static final int item_provider_setup_data = 0x7f0d0112;

    public static final int item_provider_setup_head = 0x7f0d0113;

    public static final int item_provider_setup_signout = 0x7f0d0114;

    public static final int item_provider_setup_title = 0x7f0d0115;

    public static final int item_provider_wallet = 0x7f0d0116;

    public static final int item_recharge_withdraw = 0x7f0d0117;

    public static final int layout_invite_friends = 0x7f0d0126;

    public static final int layout_popup_change_login_pwd = 0x7f0d012a;

    public static final int layout_popup_change_nickname = 0x7f0d012b;

    public static final int layout_popup_change_phone = 0x7f0d012c;

    public static final int layout_popup_leaderboard = 0x7f0d0132;

    public static final int layout_popup_logout = 0x7f0d0134;

    public static final int layout_popup_recharge = 0x7f0d013d;

    public static final int layout_popup_recharge_withdraw = 0x7f0d013e;

    public static final int layout_popup_reset_login_pwd = 0x7f0d0141;

    public static final int layout_popup_share_poster = 0x7f0d0147;

    public static final int layout_popup_transfer = 0x7f0d014a;

    public static final int layout_popup_unblind_bank_crad = 0x7f0d014b;

    public static final int layout_popup_withdraw = 0x7f0d014c;

    public static final int wallet_fragment = 0x7f0d01f4;

    public static final int wallet_fragment2 = 0x7f0d01f5;

    private layout() {}
  }
}
