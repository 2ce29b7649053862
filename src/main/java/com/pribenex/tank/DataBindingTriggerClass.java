/*
 * Declares an empty public class with no fields or methods.
 */
package com.pribenex.tank;

public class DataBindingTriggerClass {
    /* 这个类无需写代码，用于触发gradle的apt */
}
