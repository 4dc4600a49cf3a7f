/*
 * Checks that CooldownMessages turns the remaining cooldown set on Clock into whole seconds and
 * clears the message once the cooldown has passed; the cooldown is reset to 0 after each test.
 */
package app.harpoon.serial

import app.potion.cooldown.Clock
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CooldownMessagesTest {
    @AfterEach
    fun endCooldown() = Clock.setCooldown(0)

    @Test
    fun showsWholeSecondsLeftThenTheOtherMessageOncePassed() {
        Clock.setCooldown(65_500)
        CooldownMessages.INSTANCE.updateMessage()
        // 65500 becomes "65", so the value is divided by 1000 and cut down rather than rounded to
        // 66.
        assertEquals("65", CooldownMessages.INSTANCE.message)

        Clock.setCooldown(-1_000)
        CooldownMessages.INSTANCE.updateMessage()
        assertEquals("", CooldownMessages.INSTANCE.message)
    }
}
