/*
 * Provides text helpers for the widget: + appends text, infix rem applies a formatting,
 * String.text wraps a literal, and runIf applies a transform only when its condition holds.
 */
@file:Environment(EnvType.CLIENT)

package dev.obledor.spyglass.client.ui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_5250

operator fun class_5250.plus(text: class_2561): class_5250 = this.method_10852(text)

infix fun class_5250.rem(formatting: class_124): class_5250 = this.method_27692(formatting)

val String.text: class_5250
    get() = class_2561.method_43470(this)

inline fun <T> T.runIf(condition: Boolean, block: (T) -> T): T = if (condition) block(this) else this
