package com.dev.common.entity;

/**
 * Payload of calls whose answer carries no fields the app reads.
 */
public class CommonBean {
}
