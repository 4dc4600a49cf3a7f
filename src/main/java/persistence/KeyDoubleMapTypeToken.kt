/*
 * Gson TypeToken that keeps Map<PageKey?, Double?>? available at runtime, so the map's key and
 * value types reach deserialization.
 */
package persistence

import com.google.gson.reflect.TypeToken

import pages.PageKey

import unnamed.Hook

class KeyDoubleMapTypeToken : TypeToken<Map<PageKey?, Double?>?> {

    @Hook
    constructor() : super()
}
