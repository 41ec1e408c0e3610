/*
 * Holds identified plants, an untyped sick value and an id; all start null.
 */
package com.albevo.plantid.data.model

data class IdentificationResult(
  var plants: List<Plant>? = null,
  var sick: Any? = null,
  var id: Int? = null
)
