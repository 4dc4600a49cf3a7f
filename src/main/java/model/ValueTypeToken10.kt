/*
 * Subclasses Gson's TypeToken so the type StoredState can be read at runtime.
 */
package model

import com.google.gson.reflect.TypeToken
import stored.StoredState
import unnamed.Hook

open class ValueTypeToken10 @Hook constructor() : TypeToken<StoredState>()
