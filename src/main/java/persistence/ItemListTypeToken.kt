package persistence

import serialization.Item

import com.google.gson.reflect.TypeToken

import unnamed.Hook

class ItemListTypeToken : TypeToken<Item> {

    @Hook
    constructor() : super()
}
