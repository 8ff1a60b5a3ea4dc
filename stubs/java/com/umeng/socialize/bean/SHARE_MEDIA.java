// Stand-in for the unserved Umeng share SDK: share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
