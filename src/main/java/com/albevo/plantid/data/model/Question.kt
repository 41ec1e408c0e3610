/*
 * Holds two strings, q and a, which are compared by value as a data class.
 */
package com.albevo.plantid.data.model

data class Question(val q:String,val a:String){

}
