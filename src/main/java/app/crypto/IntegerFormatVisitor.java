/*
 * Callback that receives the number shape chosen for an integer format.
 */
package app.crypto;

import core.buffer.JsonFormatShape;

public interface IntegerFormatVisitor {
    void setNumberType(JsonFormatShape type);
}
