/*
 * Baseball bat item. It adds nothing to EverItem and passes its properties through.
 */
package net.qualevex.tungtungdweller.common.items;

import net.sydetix.world.item.EverItem;

public class BaseballBatItem extends EverItem {
    public BaseballBatItem(EverItem.Properties properties) {
        super(properties);
    }
}
