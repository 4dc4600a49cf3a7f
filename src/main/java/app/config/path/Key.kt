/*
 * Wraps a path string; the companion's of builds a new Key each call.
 */
package app.config.path

class Key(val path: String) {
    companion object INSTANCE {
        fun of(path: String): Key = Key(path)
    }
}
