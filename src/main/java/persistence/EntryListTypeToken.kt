/*
 * Gson TypeToken that keeps the generic type List<Entry?>? available at runtime for deserializing
 * lists.
 */
package persistence

import codec.Entry

import com.google.gson.reflect.TypeToken

import unnamed.Hook

class EntryListTypeToken : TypeToken<List<Entry?>?> {

    @Hook
    constructor() : super()
}
