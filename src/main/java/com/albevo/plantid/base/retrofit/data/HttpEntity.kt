/*
 * Empty sealed marker type; Kotlin requires its implementers in this package and module.
 */
package com.albevo.plantid.base.retrofit.data

sealed interface HttpEntity {

}
