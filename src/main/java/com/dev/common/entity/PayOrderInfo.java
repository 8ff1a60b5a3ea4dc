package com.dev.common.entity;

/**
 * Recharge order info for SandPay; no member of it is read.
 */
public class PayOrderInfo {
}
