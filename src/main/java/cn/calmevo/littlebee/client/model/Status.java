package cn.calmevo.littlebee.client.model;

/**
 * Base of the order status code tables.
 */
public class Status {
}
