// Stand-in for Fabric API's item settings (not the API).
package net.fabricmc.fabric.api.item.v1

class FabricItemSettings : net.minecraft.class_1792.class_1793()
