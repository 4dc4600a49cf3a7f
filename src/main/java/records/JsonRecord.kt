/*
 * Wraps a map, and asMap hands back that same map instance.
 */
package records

class JsonRecord(private val values: Map<Any, Any>) {
    fun asMap(): Map<Any, Any> = values
}
