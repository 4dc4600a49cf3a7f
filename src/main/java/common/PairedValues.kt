/*
 * A marker interface that declares no members for implementers to provide.
 */
package common

interface PairedValues
