package com.albevo.plantid

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PlantDetailTest {
    @get:Rule(order = 0) val backend = BackendRule(returningUser = true)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun explore() {
        rule.openMyPlants()
        rule.waitForText("Search")
        rule.screenshot("e1.png")
        println("T1 " + rule.screenTexts())
        rule.clickText("Search")
        Thread.sleep(2000); rule.waitForIdle()
        rule.screenshot("e2.png")
        println("T2 " + rule.screenTexts())
    }
}
