/*
 * Hands the client entrypoint to the SpyglassClient object by delegation.
 */
package dev.obledor.spyglass.client

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class SpyglassClientInitializer: ClientModInitializer by SpyglassClient
