// Stand-in for Fabric Loader's entrypoint interfaces (not the loader).
package net.fabricmc.api

interface ModInitializer { fun onInitialize() }
interface ClientModInitializer { fun onInitializeClient() }
