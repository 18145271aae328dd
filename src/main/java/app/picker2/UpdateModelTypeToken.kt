/*
 * Subclassing TypeToken keeps UpdateModel's type at runtime, so Gson can read the cached JSON.
 */
package app.picker2

import com.obvivio.bravevel.model.UpdateModel
import com.google.gson.reflect.TypeToken

class UpdateModelTypeToken : TypeToken<UpdateModel>()
