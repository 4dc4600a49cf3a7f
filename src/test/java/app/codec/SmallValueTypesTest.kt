/*
 * Groups small checks on value helpers: masked-copy constructors, bit tests, value factories,
 * tasks, a DataOutput adapter over a ByteBuffer, a proxy selector and the setting lookups of
 * AbstractType. Lookups fills the four lookup slots of AbstractType from a vararg array and stubs
 * every other member with null, false or "". That way the fallback order of findSetting,
 * findFallbackSetting and resolveSetting can be watched on its own.
 */
package app.codec

import app.dungeon.DataOutputAdapter
import app.dungeon.NoProxySelector
import app.event.AbstractType
import app.expr.ActionTask
import app.expr.Measurement
import app.expr.SupplierTask
import app.settings.Setting
import app.state.StateHolder
import app.tag.Tag
import app.text.Quantity
import app.world.IntBox
import json.serialization.FloatValue
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.DataOutputStream
import java.net.Proxy
import java.net.URI
import java.nio.ByteBuffer

class SmallValueTypesTest {
    @Test
    fun copiesKeepTheMaskedFieldsAndValuesCompareAsWritten() {
        val m = Measurement(3, 40L)
        assertEquals(
            listOf(Measurement(3, 99L), Measurement(9, 40L), Measurement(9, 99L)),
            listOf(1, 2, 0).map { Measurement.copyWithDefaults(m, 9, 99L, it, null) },
        )
        val f = FloatValue(1.5f)
        assertEquals(listOf(f, FloatValue(2f)), listOf(1, 0).map { FloatValue.withValueDefaults(f, 2f, it, null) })
        // 10 is binary 1010, so bits 1 and 3 are set and bits 0 and 2 are not.
        assertEquals(listOf(false, true, false, true), listOf(IntBox.isBit0(10), IntBox.isBit1(10), IntBox.isBit2(10), IntBox.isBit3(10)))
        assertEquals(listOf(Quantity(3), Quantity(1.5f), Quantity(1.5)), listOf(ValueFactory.ofInt(3), ValueFactory.ofFloat(1.5f), ValueFactory.ofDouble(1.5)))
    }

    @Test
    fun tasksStreamsAndTheProxySelectorDoWhatTheirNamesSay() {
        var runs = 0
        val action = ActionTask("act", true) { runs++ }
        // An action task reports -1 as its result and runs its block once per execute; a supplier
        // task returns the supplied value, and each keeps the async flag it was given.
        assertEquals(listOf(-1L, 1, true), listOf(action.execute(), runs, action.async))
        assertEquals(listOf(250L, false), SupplierTask("sup") { 250L }.run { listOf(execute(), async) })

        val buffer = ByteBuffer.allocate(6)
        // The wrapped stream writes into the 6-byte buffer. write(array, 1, 2) copies only 5 and
        // 6, and the last byte keeps its initial zero.
        val out = DataOutputAdapter(DataOutputStream(ByteBufferOutputStream(buffer)))
        out.write(1)
        out.write(byteArrayOf(2, 3))
        out.write(byteArrayOf(4, 5, 6), 1, 2)
        assertEquals(listOf<Byte>(1, 2, 3, 5, 6, 0), buffer.array().toList())

        assertEquals(listOf(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI("http://a/")))
        // select(null) must throw IllegalArgumentException rather than return a list.
        assertThrows(IllegalArgumentException::class.java) { NoProxySelector.INSTANCE.select(null) }
    }

    @Test
    fun settingLookupsFallBackInOrder() {
        // Four settings built with the same arguments; destructuring names each by the lookup slot
        // it fills.
        val (cooldown, key, alternate, config) = List(4) { Setting("k", "", Int::class.java, StateHolder(true), { 1 }, { _, _ -> }, { true }) }
        val all = Lookups(cooldown, key, alternate, config)
        assertEquals(listOf(cooldown, key, alternate), listOf(all.findSetting(), all.findFallbackSetting(), all.resolveSetting()))
        val some = Lookups(null, key, null, config)
        // With cooldown and alternate null, findSetting and findFallbackSetting both fall back to
        // key, and resolveSetting goes on to config.
        assertEquals(listOf(key, key, config), listOf(some.findSetting(), some.findFallbackSetting(), some.resolveSetting()))
        assertEquals(config, Lookups(null, null, null, config).findSetting())
        // With every slot null, neither hasSetting nor hasDefaultSetting holds.
        assertFalse(Lookups(null, null, null, null).run { hasSetting() || hasDefaultSetting() })
    }

    /**
     * s[0] to s[3] are read by index, so every Lookups must be given four arguments, null where a
     * slot is empty.
     */
    private class Lookups(vararg val s: Setting<*>?) : AbstractType() {
        override fun getCooldown() = s[0]
        override fun getKey() = s[1]
        override fun getAlternateKey() = s[2]
        override fun getConfig() = s[3]
        override fun getSetting() = null; override fun getTarget() = null; override fun getEmpty() = null
        override fun getBinding() = null; override fun getTag() = null; override fun getLabel() = null; override fun getType() = null
        override fun isOptional() = false; override fun isNullable() = false; override fun isStatic() = false
        override fun isPrimary() = false; override fun isLocal() = false; override fun getName() = ""; override fun getAlias() = ""
        override fun withTag(tag: Tag?) = this; override fun withName(name: String?) = this
    }
}
