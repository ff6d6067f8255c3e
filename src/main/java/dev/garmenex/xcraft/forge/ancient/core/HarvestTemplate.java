package dev.garmenex.xcraft.forge.ancient.core;

import dev.garmenex.xcraft.forge.ancient.OreHarvest;

import unnamed.abw;
import unnamed.aqz;
import unnamed.uf;

/**
 * Donor for the three-call harvest hook; never called. OreTransformer reads
 * the calls compiled here to find the target method and the hook methods.
 */
final class HarvestTemplate {
    private HarvestTemplate() {}

    /**
     * Keep exactly these three calls in this order; OreTransformer takes them by position.
     */
    static void template(aqz block, abw world, uf player) {
        block.a(world, player, 0, 0, 0, 0);
        OreHarvest.begin(block, player, 0, 0, 0);
        OreHarvest.end();
    }
}
