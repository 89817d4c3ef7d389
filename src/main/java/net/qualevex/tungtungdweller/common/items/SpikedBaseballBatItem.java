/*
 * Spiked baseball bat item. It adds nothing to EverItem and passes its properties through.
 */
package net.qualevex.tungtungdweller.common.items;

import net.sydetix.world.item.EverItem;

public class SpikedBaseballBatItem extends EverItem {
    public SpikedBaseballBatItem(EverItem.Properties properties) {
        super(properties);
    }
}
