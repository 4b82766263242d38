package com.norvolia.classes.jaipur.Model;

/**
 * One row of the student order list: the same order record that newOrderRecord carries.
 */
public class OrderModel extends NewOrderRecord {
}
