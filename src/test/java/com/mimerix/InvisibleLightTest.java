/*
 * Places three invisible light blocks once, then checks each level's block properties through
 * look. It also checks the overlay the render command draws while a light item is in hand. The
 * tests share one host and one player position. The overlay test moves the player away and back to
 * 0.5,64,0.5 so later renders see the same distances.
 */
package com.mimerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The sixteen invisible light blocks and their overlay. */
class InvisibleLightTest {
    private static final String FILL = "QUADS POSITION_COLOR: 24 vertices from ";
    private static final String WIRE = "LINES POSITION_COLOR: 24 vertices from ";
    private static Main host;

    @BeforeAll
    static void start() throws Exception {
        host = new Main(MimeRix.class, false);
        // Level 15 goes beside the start position and level 0 a few blocks off. Level 7 goes at x
        // 30, more than sixteen blocks from the start.
        host.command("place mimerix:light_block_15 1 64 1");
        host.command("place mimerix:light_block_0 -3 65 2");
        host.command("place mimerix:light_block_7 30 64 0");
    }

    @Test
    void eachLevelLightsWithoutCollisionAndPicksItsOwnItem() {
        for (int level = 0; level <= 15; level++) {
            host.command("place mimerix:light_block_" + level + " " + level + " 100 0");
            String look = host.command("look " + level + " 100 0");
            assertTrue(look.contains("light: server " + level + ", client " + level + "\nopacity: 0\ntint: none\ncollision box: none\n"
                    + "selection box: (0.0,0.0,0.0)-(1.0,1.0,1.0)\nrender type: INVISIBLE\nlayer: CUTOUT\nopaque: false\nfull cube: false\n"
                    + "replaceable: false\npush reaction: DESTROY\npick-block: 1x mimerix:light_block_" + level + "\n"), look);
        }
    }

    @Test
    void overlayDrawsTheBlocksWithinSixteenWhileALightItemIsHeld() {
        assertEquals("nothing drawn", host.command("render"));
        host.command("hold mimerix:light_block_3");
        // The nearer block at 1,64,1 is drawn more opaque than the one at -3,65,2. The block at x
        // 30 is out of range and not drawn.
        assertEquals(FILL + "(-3.00,65.00,2.00) to (-2.00,66.00,3.00) rgba(1.00,1.00,0.20,0.10)\n"
                + WIRE + "(-3.00,65.00,2.00) to (-2.00,66.00,3.00) rgba(1.00,1.00,0.00,0.25)\n"
                + FILL + "(1.00,64.00,1.00) to (2.00,65.00,2.00) rgba(1.00,1.00,0.20,0.24)\n"
                + WIRE + "(1.00,64.00,1.00) to (2.00,65.00,2.00) rgba(1.00,1.00,0.00,0.60)", host.command("render"));
        // At x 14.5 the block at 30 is 15.5 blocks away and drawn, while the one at -3 is 17.5
        // away and left out.
        host.command("move 14.5 64 0.5");
        String far = host.command("render");
        assertTrue(far.contains(WIRE + "(30.00,64.00,0.00) to (31.00,65.00,1.00) rgba(1.00,1.00,0.00,0.41)") && !far.contains("(-3.00,65.00,2.00)"), far);
        host.command("move 0.5 64 0.5");
    }

    @Test
    void overlayNeedsAnInvisibleLightItemInEitherHand() {
        host.command("hold mimerix:color_light_block");
        assertEquals("nothing drawn", host.command("render"));
        host.command("hold empty");
        host.command("hold mimerix:light_block_3 offhand");
        assertTrue(host.command("render").contains(WIRE + "(1.00,64.00,1.00) to (2.00,65.00,2.00)"));
        host.command("hold empty offhand");
    }
}
