/*
 * Factory whose create returns a new Jwt on every call.
 */
package app.event;

import app.serialization.Jwt;

public class Jwts {

    public static Jwt create() {
        return new Jwt();
    }
}
