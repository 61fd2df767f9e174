/*
 * Client-side setup only: registers WOOD_RAIL with Fabric's BlockRenderLayerMap under the layer
 * returned by class_1921.method_23581().
 */
package net.valtebex.logistical_mining;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class LogisticalMiningClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		BlockRenderLayerMap.INSTANCE.putBlock(LogisticalMiningMod.WOOD_RAIL, class_1921.method_23581());
	}
}
