/*
 * Wraps java.util.logging loggers; error logs the message and throwable at SEVERE.
 */
package app.collectibles

import java.util.logging.Level

object Loggers {
    @JvmStatic
    fun getLogger(name: String) = Logger(java.util.logging.Logger.getLogger(name))

    class Logger(private val logger: java.util.logging.Logger) {
        fun error(message: String, error: Throwable) = logger.log(Level.SEVERE, message, error)
    }
}
