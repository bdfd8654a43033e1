package com.syretro.manager

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the backend stand-in, launches MainActivity under Robolectric
 * (the Android host here) and prints the text that the first screen shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp : AppTestBase() {
    @Test
    fun launch() {
        compose.waitForIdle()
        println("MainActivity is showing, against the backend stand-in at ${backend.stub.baseUrl()}:")
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("  ${it.text}") }
    }
}
