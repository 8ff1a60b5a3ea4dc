package com.dev.lib_hot.entity;

/**
 * A hot tab of the older tab call; no member of it is read.
 */
public class HotTabBean {
}
