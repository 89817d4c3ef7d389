/*
 * Thin helpers that set a named animation on the Dweller. Callers such as RunToTargetGoal share
 * the strings attack, hurt and see_you without spelling them out.
 */
package net.qualevex.tungtungdweller.server.appearance;

import net.qualevex.tungtungdweller.common.entities.DwellerEntity;

public class DwellerAnimationController {

    public static void playAttack(DwellerEntity dweller) {
        dweller.setAnimation("attack");
    }

    public static void playHurt(DwellerEntity dweller) {
        dweller.setAnimation("hurt");
    }

    public static void playSeeYou(DwellerEntity dweller) {
        dweller.setAnimation("see_you");
    }
}
