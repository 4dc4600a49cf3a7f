/*
 * Captures List<Score> for Gson: subclassing TypeToken keeps the generic argument that erasure
 * would otherwise drop.
 */
package persistence

import binding.Score

import com.google.gson.reflect.TypeToken

import unnamed.Hook

class ScoreListTypeToken : TypeToken<List<Score>> {

    @Hook
    constructor() : super()
}
