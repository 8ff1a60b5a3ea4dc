/*
 * Empty public class with no fields or methods.
 */
package com.mivavik.club;

public class DataBindingTriggerClass {
}
