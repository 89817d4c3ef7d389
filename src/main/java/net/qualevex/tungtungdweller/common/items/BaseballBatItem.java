package net.qualevex.tungtungdweller.common.items;

import net.sydetix.world.item.EverItem;

/**
 * Held in either hand, it lets damage through to the Dweller.
 */
public class BaseballBatItem extends EverItem {
    public BaseballBatItem(EverItem.Properties properties) {
        super(properties);
    }
}
