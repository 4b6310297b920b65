/*
 * GET is Projectile's default, and POST sends params as a form body.
 */
package com.obvaren.appcore.net;

public enum Method {
    GET, POST
}
