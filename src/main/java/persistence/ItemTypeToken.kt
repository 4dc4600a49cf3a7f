/*
 * Captures the Item type for Gson: subclassing TypeToken keeps the type argument, which the
 * superclass constructor reads back.
 */
package persistence

import serialization.Item

import com.google.gson.reflect.TypeToken

import unnamed.Hook

class ItemTypeToken : TypeToken<Item> {

    @Hook
    constructor() : super()
}
