/*
 * Holds twelve nullable, untyped, mutable properties, each read through a companion function that
 * takes the owner. Each function carries the same number as the field it reads, so
 * valueForAccessor15 returns value15. A number with no field, such as 6, has no function either.
 * The functions do no checks or conversion, so an unset property reads as null.
 */
package properties

// Holds the properties that the PropertyAccessor references read.
open class PropertyOwner {
    var value1: Any? = null
    var value2: Any? = null
    var value3: Any? = null
    var value4: Any? = null
    var value5: Any? = null
    var value7: Any? = null
    var value8: Any? = null
    var value9: Any? = null
    var value10: Any? = null
    var value11: Any? = null
    var value15: Any? = null
    var value18: Any? = null

    companion object {
        fun valueForAccessor1(owner: PropertyOwner): Any? = owner.value1
        fun valueForAccessor2(owner: PropertyOwner): Any? = owner.value2
        fun valueForAccessor3(owner: PropertyOwner): Any? = owner.value3
        fun valueForAccessor4(owner: PropertyOwner): Any? = owner.value4
        fun valueForAccessor5(owner: PropertyOwner): Any? = owner.value5
        fun valueForAccessor7(owner: PropertyOwner): Any? = owner.value7
        fun valueForAccessor8(owner: PropertyOwner): Any? = owner.value8
        fun valueForAccessor9(owner: PropertyOwner): Any? = owner.value9
        fun valueForAccessor10(owner: PropertyOwner): Any? = owner.value10
        fun valueForAccessor11(owner: PropertyOwner): Any? = owner.value11
        fun valueForAccessor15(owner: PropertyOwner): Any? = owner.value15
        fun valueForAccessor18(owner: PropertyOwner): Any? = owner.value18
    }
}
