/*
 * Declares OkHelper as an empty class with no members.
 */
package com.albevo.plantid.base.http

class OkHelper
