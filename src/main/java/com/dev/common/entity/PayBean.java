package com.dev.common.entity;

/**
 * Pay method type named by PaymentMethodPopup; no member of it is read.
 */
public class PayBean {
}
