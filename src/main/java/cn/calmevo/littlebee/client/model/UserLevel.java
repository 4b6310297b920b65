/*
 * Integer codes for the four user levels, used as keys for User's level icons.
 */
package cn.calmevo.littlebee.client.model;

public interface UserLevel {
    int V1 = 0x01;
    int V2 = 0x02;
    int V3 = 0x03;
    int V4 = 0x04;
}
