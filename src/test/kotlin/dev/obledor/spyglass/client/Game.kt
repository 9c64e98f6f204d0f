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
    val loader = URLClassLoader(classPath.toTypedArray(), ClassLoader.getPlatformClassLoader())
    val (stdin, stdout) = System.`in` to System.out
    val output = ByteArrayOutputStream()
    System.setIn(lines.joinToString("\n").byteInputStream())
    System.setOut(PrintStream(output, true))
    try {
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", Array<String>::class.java)
            .invoke(null, arrayOf(runDir.path))
    } finally {
        System.setIn(stdin)
        System.setOut(stdout)
        loader.close()
    }
    return output.toString()
}

/** What the last render of the screen drew, from its `[screen]` line on. */
fun lastScreen(output: String): String = output.substringAfterLast("[screen]")
