/*
 * Contract for attaching behaviour to a mock builder through a single call.
 */
package app.listener

import app.mock.builder.MockBuilder

interface Listener {
    fun attach(builder: MockBuilder)
}
