/*
 * The first test stores a distinct string in each numbered property by reflection, builds each
 * numbered reference class around the receiver, and expects the string of the property it should
 * read. The second requires each type token class to equal a Gson token of its type, the record
 * getter to return its own map, and four consumers to refuse null.
 */
package persistence

import binding.Score
import codec.Entry
import com.google.gson.reflect.TypeToken
import model.PropertyHolder
import model.ValueTypeToken10
import model.ValueTypeToken5
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import pages.PageKey
import properties.PropertyOwner
import records.JsonRecord
import serialization.Item
import stored.StoredState
import values.ValueEntry
import kotlin.reflect.KProperty0

class PropertyRefsAndTypeTokensTest {
    /**
     * For each number n, calls the public one-argument setter set<property><n> with the string
     * <property><n>. For example, Ref3 gets "Ref3", so a read shows which property a reference
     * reached. A missing setter throws NoSuchMethodException.
     */
    private fun set(receiver: Any, property: String, numbers: List<Int>) =
        numbers.forEach { receiver.javaClass.getMethod("set$property$it", Any::class.java).invoke(receiver, "$property$it") }

    /**
     * Loads the named class, builds it through its one-argument constructor bound to the receiver,
     * and returns what its get() reads.
     */
    private fun read(refClass: String, receiver: Any) =
        (Class.forName(refClass).getConstructor(Any::class.java).newInstance(receiver) as KProperty0<*>).get()

    @Test
    fun propertyReferencesReadThePropertyOfTheirReceiver() {
        val holder = PropertyHolder()
        val refs = listOf(1, 2, 3, 4, 6, 7, 8, 9, 11, 12)
        set(holder, "Ref", refs)
        refs.forEach { assertEquals("Ref$it", read("model.OuterPropertyRef$it", holder)) }
        val owner = PropertyOwner()
        set(owner, "Value", listOf(1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 15, 18))
        // as written: PropertyAccessor6 reads valueForAccessor3, ...
        listOf(1, 2, 3, 4, 5, 3, 7, 8, 9, 10, 11, 9, 9, 8, 15, 15, 8, 18).forEachIndexed { i, n ->
            assertEquals("Value$n", read("properties.PropertyAccessor${i + 1}", owner))
        }
    }

    @Test
    fun typeTokensCarryTheirTypesAndTheConsumersRefuseNull() {
        assertEquals(object : TypeToken<List<Score>>() {}, ScoreListTypeToken())
        assertEquals(TypeToken.get(Item::class.java), ItemTypeToken())
        assertEquals(object : TypeToken<Map<PageKey, Double>>() {}, KeyDoubleMapTypeToken())
        assertEquals(object : TypeToken<List<Entry>>() {}, EntryListTypeToken())
        assertEquals(object : TypeToken<Map<String, Int>>() {}, StringIntMapTypeToken())
        assertEquals(TypeToken.get(StoredState::class.java), ValueTypeToken10())
        assertEquals(TypeToken.get(ValueEntry::class.java), ValueTypeToken5())

        val values = mapOf<Any, Any>("k" to 1)
        // assertSame needs the very map handed to the record, not an equal copy.
        assertSame(values, RecordMapGetter(JsonRecord(values)))
        for (consumer in listOf(NullCheckAcceptor, NullCheckAcceptorTwo, NullCheckAcceptorThree, NullCheckConsumer)) {
            consumer("value")
            // The cast lets null past the argument type. Each consumer must then throw
            // NullPointerException, though it accepted a string just above.
            assertThrows(NullPointerException::class.java) { (consumer as (Any?) -> Unit)(null) }
        }
    }
}
