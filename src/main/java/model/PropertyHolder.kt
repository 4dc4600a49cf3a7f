/*
 * Holds ten nullable, untyped, mutable properties and offers two ways to read them. ref6 and ref8
 * have instance getters, and the other eight each have a companion function that takes a holder.
 * Every accessor just returns the field's current value with no check or conversion, so an unset
 * property reads as null.
 */
package model

// Holds the properties that the OuterPropertyRef references read.
open class PropertyHolder {
    var ref1: Any? = null
    var ref2: Any? = null
    var ref3: Any? = null
    var ref4: Any? = null
    var ref6: Any? = null
    var ref7: Any? = null
    var ref8: Any? = null
    var ref9: Any? = null
    var ref11: Any? = null
    var ref12: Any? = null

    fun ref6Value(): Any? = ref6

    fun ref8Value(): Any? = ref8

    companion object {
        fun accessRef1Value(holder: PropertyHolder): Any? = holder.ref1
        fun accessRef2Value(holder: PropertyHolder): Any? = holder.ref2
        fun accessRef3Value(holder: PropertyHolder): Any? = holder.ref3
        fun accessRef4Value(holder: PropertyHolder): Any? = holder.ref4
        fun accessRef7Value(holder: PropertyHolder): Any? = holder.ref7
        fun accessRef9Value(holder: PropertyHolder): Any? = holder.ref9
        fun accessRef11Value(holder: PropertyHolder): Any? = holder.ref11
        fun accessRef12Value(holder: PropertyHolder): Any? = holder.ref12
    }
}
