// The backend replacement for tests and the start command (stubs/server): the moon calendar of
// /moon/calendar, computed from the date (synodic month counted from a known new moon).
package com.albevo.plantid.server

import java.time.LocalDate
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object Moon {
    const val SYNODIC_MONTH = 29.530588853
    /** Julian day of the new moon of 2000-01-06 18:14 UTC. */
    const val KNOWN_NEW_MOON = 2451550.1

    /** The names MoonTipsResponse.getPhaseIcon maps to icons, from new moon on. */
    val PHASES = listOf(
        "new-moon", "waxing-crescent", "first-quarter", "waxing-gibbous",
        "full-moon", "waning-gibbous", "last-quarter", "waning-crescent"
    )

    /**
     * Care flags per phase (1 = a good day for it), in the order water, fertilizer, cut, repot,
     * insects, cloning, grow: with the waxing moon (sap rising) water, feed, clone and sow; around
     * the full moon repot; with the waning moon cut, repot and fight insects.
     */
    private val CARES = listOf("1000100", "1100011", "1100011", "1101011", "0001101", "0111100", "0011100", "1010100")

    private val SIGNS = listOf(
        "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
        "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"
    )

    /** Moon age in days at noon UTC of the date. */
    fun age(date: LocalDate): Double {
        val jd = date.toEpochDay() + 2440588.0
        return ((jd - KNOWN_NEW_MOON) % SYNODIC_MONTH + SYNODIC_MONTH) % SYNODIC_MONTH
    }

    fun calendar(date: LocalDate): Map<String, Any> {
        val f = age(date) / SYNODIC_MONTH
        val i = (f * 8 + 0.5).toInt() % 8
        val d = date.toEpochDay() + 2440588.0 - 2451545.0
        // Ecliptic longitude of the moon: mean longitude plus the largest periodic term.
        val lon = 218.316 + 13.176396 * d + 6.289 * sin(Math.toRadians(134.963 + 13.064993 * d))
        val c = CARES[i].map { it - '0' }
        return mapOf(
            "date" to date.toString(),
            "phase" to PHASES[i],
            "phaseStr" to PHASES[i].split('-').joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } },
            "illumination" to ((1 - cos(2 * PI * f)) / 2 * 100).roundToInt(),
            "sign" to SIGNS[((lon % 360 + 360) % 360 / 30).toInt()],
            "water" to c[0], "fertilizer" to c[1], "cut" to c[2], "repot" to c[3],
            "insects" to c[4], "cloning" to c[5], "grow" to c[6]
        )
    }
}
