/*
 * An empty BaseDao.Converter subtype with only an empty companion.
 */
package com.albevo.plantid.data.database

class GSonConverter : BaseDao.Converter {
    companion object
}
