/*
 * Gson TypeToken that keeps Map<String, Int> available at runtime for typed map deserialization.
 */
package persistence

import com.google.gson.reflect.TypeToken

import unnamed.Hook

class StringIntMapTypeToken : TypeToken<Map<String, Int>> {

    @Hook
    constructor() : super()

}
