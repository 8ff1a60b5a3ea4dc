package com.dev.common.entity;

/**
 * 描述:输入确认绑定的银行卡信息
 */
public class ConfirmBindBankCardBean {

}
