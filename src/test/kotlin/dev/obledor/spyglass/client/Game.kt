package dev.obledor.spyglass.client

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URLClassLoader
import java.nio.file.Files

/**
 * Runs the stand-in game main on the given input lines, as the start command does, and returns what
 * it printed. Each run loads the game and the mod afresh in a class loader of its own, as a new
 * process would.
 */
fun play(vararg lines: String, runDir: File = Files.createTempDirectory("spyglass-run").toFile()): String {
    val classPath = System.getProperty("java.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }
    // With the platform loader as parent, the stubs and the mod load again from the class path, so
    // static state such as registered bindings starts empty on each run.
    val loader = URLClassLoader(classPath.toTypedArray(), ClassLoader.getPlatformClassLoader())
    val (stdin, stdout) = System.`in` to System.out
    val output = ByteArrayOutputStream()
    System.setIn(lines.joinToString("\n").byteInputStream())
    System.setOut(PrintStream(output, true))
    try {
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", Array<String>::class.java)
            .invoke(null, arrayOf(runDir.path))
    } finally {
        // Restored even when the game throws, so later tests read and print on the real streams.
        System.setIn(stdin)
        System.setOut(stdout)
        loader.close()
    }
    return output.toString()
}

/** What the last render of the screen drew, from its `[screen]` line on. */
fun lastScreen(output: String): String = output.substringAfterLast("[screen]")

/**
 * Matches one drawn text line: two spaces, the quoted text, x,y, then the colour in hex after #.
 */
private val drawnText = Regex("^  \"(.*)\" -?\\d+,-?\\d+ #(\\w+)$", RegexOption.MULTILINE)

/** The rows of the last search screen drawn: every text after the query field's. */
fun rows(output: String): List<String> = drawnText.findAll(lastScreen(output)).map { it.groupValues[1] }.drop(1).toList()

/** The highlighted (yellow) row of the last search screen drawn. */
fun highlighted(output: String): String? =
    drawnText.findAll(lastScreen(output)).firstOrNull { it.groupValues[2] == "FFFFFF55" }?.groupValues?.get(1)

/**
 * Input that opens the search (the Spyglass key let go unless [holdKey]), types [query] and moves the
 * highlight down to the row of [binding].
 */
fun selectBinding(query: String, binding: String, holdKey: Boolean = false): Array<String> {
    val lines = listOfNotNull("press R", "release R".takeUnless { holdKey }, "type $query")
    // One run finds the row. If no row holds the binding, indexOfFirst gives -1 and List(-1)
    // throws.
    val index = rows(play(*lines.toTypedArray())).indexOfFirst { "> $binding >" in it }
    return (lines + List(index) { "press DOWN" }).toTypedArray()
}
