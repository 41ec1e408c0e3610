/*
 * Implements CoroutineHttp.Converter with no members and an empty companion object.
 */
package com.albevo.plantid.base.http

/**
 * 数据转换器
 */
class GSonConverter : CoroutineHttp.Converter {

    companion object {
    }
}
