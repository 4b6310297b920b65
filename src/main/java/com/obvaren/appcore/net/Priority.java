/*
 * Projectile converts by name, so these names must match Volley's.
 */
package com.obvaren.appcore.net;

/**
 * Same values as Volley's Request.Priority.
 */
public enum Priority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
