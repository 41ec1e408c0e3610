/*
 * Declares an empty Track class with no state or behavior.
 */
package com.albevo.plantid.base.track

class Track {



}
