/*
 * A marker interface that declares no members for implementers to provide.
 */
package json.serialization

interface ActionPayload
