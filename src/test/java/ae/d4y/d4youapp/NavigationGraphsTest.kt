/*
 * Collects the action ids from every navigation XML file and the R.id references from every
 * Directions.kt file, then fails on any referenced id that no graph declares.
 */
package ae.d4y.d4youapp

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** The navigation graphs carry every action that a Safe Args Directions class names. */
class NavigationGraphsTest {
    @Test
    fun everyDirectionsActionIsDeclaredInAGraph() {
        val graphs = File("src/main/res/navigation").listFiles()!!.joinToString("\n") { it.readText() }
        val declared = Regex("""<action\s[^>]*android:id="@\+id/(\w+)"""").findAll(graphs).map { it.groupValues[1] }.toSet()
        // Only ids starting with action, or shaped like a_to_b, are taken, so other R.id uses in
        // those files are ignored.
        val named = File("src/main/java").walk().filter { it.name.endsWith("Directions.kt") }
            .flatMap { Regex("""R\.id\.(action\w*|\w+_to_\w+)""").findAll(it.readText()).map { m -> m.groupValues[1] } }
            .toSet()
        assertEquals(emptySet<String>(), named - declared)
    }
}
