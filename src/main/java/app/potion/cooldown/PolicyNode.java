/*
 * Interface declaring nothing beyond its name, naming a policy node type.
 */
package app.potion.cooldown;

public interface PolicyNode {}
