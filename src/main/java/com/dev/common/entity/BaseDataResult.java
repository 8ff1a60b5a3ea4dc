package com.dev.common.entity;

/**
 * Result type named by PaymentMethodPopup; no member of it is read.
 */
public class BaseDataResult<T> {
}
