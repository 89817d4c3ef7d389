package net.qualevex.tungtungdweller.common.items;

import net.sydetix.world.item.EverItem;

/**
 * Made on the anvil from a baseball bat and nails; like the bat, it lets damage through to the
 * Dweller.
 */
public class SpikedBaseballBatItem extends EverItem {
    public SpikedBaseballBatItem(EverItem.Properties properties) {
        super(properties);
    }
}
