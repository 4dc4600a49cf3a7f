/*
 * Adapts JsonRecord to a one-argument function that returns the record's map view from asMap, for
 * use wherever a Function1 is expected.
 */
package persistence

import records.JsonRecord

import unnamed.Hook

object RecordMapGetter : Function1<JsonRecord, Map<Any, Any>> {

    @Hook
    private fun xorChars(s: String, k: Int): String = buildString(s.length) {
        for (i in s.indices) append(s[i].code.xor(k.plus(i)).toChar())
    }

    @Hook
    override fun invoke(record: JsonRecord): Map<Any, Any> {
        return record.asMap()
    }
}
