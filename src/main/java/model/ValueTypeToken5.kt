/*
 * Subclasses Gson's TypeToken so the type ValueEntry can be read at runtime.
 */
package model

import com.google.gson.reflect.TypeToken
import unnamed.Hook
import values.ValueEntry

open class ValueTypeToken5 @Hook constructor() : TypeToken<ValueEntry>()
