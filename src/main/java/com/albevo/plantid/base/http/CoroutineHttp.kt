/*
 * Empty container for the HTTP wrapper, holding a Converter interface with no members.
 */
package com.albevo.plantid.base.http

/**
 * Http 封装
 */
class CoroutineHttp {
    /**
     * 数据转换器
     */
    interface Converter {

    }

    companion object {
    }
}
