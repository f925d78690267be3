/*
 * Drives one client host with text commands to exercise the colour light end to end. The place
 * command puts the block into both worlds and stands both players on it, and use opens the picker.
 * Press, drag, release, key and type then work the picker at screen coordinates, and PacketHandler
 * sends the set-colour message directly. Results are read from host.server and host.client
 * separately, so each side's tile entity is checked on its own. The tests share the host and its
 * worlds, so each one uses its own position.
 */
package com.mimerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimerix.network.MessageSetColorLight;
import com.mimerix.network.PacketHandler;
import com.mimerix.tileentity.TileEntityColorLight;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The colour light placed, picked, applied, synced, saved and drawn. */
class ColorLightTest {
    private static Main host;

    @BeforeAll
    static void start() throws Exception {
        host = new Main(MimeRix.class, false);
    }

    /** Places a colour light and moves the player onto it, within reach. */
    private static BlockPos place(int x, int y, int z) {
        // Standing on the block keeps it within reach; a message for a block too far away is
        // ignored.
        host.command("place mimerix:color_light_block " + x + " " + y + " " + z);
        host.command("move " + x + " " + y + " " + z);
        return new BlockPos(x, y, z);
    }

    private static TileEntityColorLight tile(World world, BlockPos pos) {
        // Casts without a check, so it needs a colour light at that position in that world.
        return (TileEntityColorLight) world.func_175625_s(pos);
    }

    private static String at(BlockPos pos) {
        // Starts with a space so the result appends straight onto a command word.
        return " " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p();
    }

    /** Opens the picker, replaces its text with the given one and presses Apply; gives the server's colour. */
    private static int applyText(BlockPos pos, String text) {
        host.command("use" + at(pos));
        return typeAndApply(pos, text);
    }

    /** Empties the open picker's text field, types the text and presses Apply; gives the server's colour. */
    private static int typeAndApply(BlockPos pos, String text) {
        // The click at 250,285 falls inside the text field drawn at 241,276 and focuses it. Seven
        // Backspaces then clear a full #RRGGBB text. The later press at 360,285 lies within the 60
        // by 20 Apply button at 339,276.
        host.command("press 250 285");
        for (int i = 0; i < 7; i++) {
            host.command("key 14");
        }
        host.command("type " + text);
        host.command("press 360 285");
        // Reads the server's tile entity, so the result shows what the message set there.
        return tile(host.server, pos).getColor();
    }

    /** The draw line that follows a tile entity's renderer header in a frame. */
    private static String glowOf(BlockPos pos) {
        List<String> frame = Arrays.asList(host.command("render").split("\n"));
        // Matches the header the render command writes before each tile entity's renderer output;
        // an empty result means the renderer drew nothing after it.
        int header = frame.indexOf("TileEntityColorLight at" + at(pos) + ":");
        assertTrue(header >= 0);
        return header + 1 < frame.size() ? frame.get(header + 1) : "";
    }

    @Test
    void placingMakesAWhiteUnlitTileEntityThatTintsTheBlock() {
        BlockPos pos = place(10, 64, 10);
        assertNotSame(tile(host.server, pos), tile(host.client, pos));
        assertEquals(0xFFFFFF, tile(host.client, pos).getColor());
        String look = host.command("look" + at(pos));
        assertTrue(look.contains("light: server 0, client 0\nopacity: 0\ntint: 0xFFFFFF"), look);
        // Changing only the client tile entity changes the tint that look reports, so the block
        // colour follows the client tile.
        tile(host.client, pos).setColor(0x336699);
        assertTrue(host.command("look" + at(pos)).contains("tint: 0x336699"));
    }

    @Test
    void rightClickOpensThePickerSeededOnTheClientOnly() {
        BlockPos pos = place(12, 64, 10);
        // Set on the client only, so the picker must be seeded from the client tile and not from
        // the server's white, level 0 one.
        tile(host.client, pos).setColor(0xFF8800);
        tile(host.client, pos).setLightLevel(7);
        assertEquals("client: true\nserver: true\nscreen: GuiColorLight", host.command("use" + at(pos)));
        String frame = host.command("render");
        assertTrue(frame.contains("text \"Light Level: 7/15\" at 241,203") && frame.contains("text field \"#FF8800\" at 241,276"), frame);
        host.command("key 1");
        IBlockState state = host.server.func_180495_p(pos);
        // Activating on the server world also succeeds but opens no screen.
        assertTrue(state.func_177230_c().func_180639_a(host.server, pos, state, host.server.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0));
        assertNull(Minecraft.func_71410_x().field_71462_r);
    }

    @Test
    void pickerDrawsAndFollowsTheMouseAndEscapeClosesIt() {
        BlockPos pos = place(14, 64, 10);
        host.command("use" + at(pos));
        String frame = host.command("render");
        // Layout on the 640 by 360 screen: a 128-pixel colour square from 241,64 to 369,192, a
        // 32-vertex line loop, the preview label and Apply.
        for (String part : new String[] {"text \"§lColor Light Block\" centred on 320,42", "QUADS POSITION_COLOR: 4 vertices from (241.00,64.00,0.00) to (369.00,192.00,0.00)",
                "LINE_LOOP GL11: 32 vertices", "text \"Preview\" at 275,248", "button \"Apply\" at 339,276 size 60x20"}) {
            assertTrue(frame.contains(part), part);
        }
        host.command("press 368 64");
        host.command("release 368 64");
        // x 385 lies right of the square, whose right edge is at 369.
        host.command("press 385 106");
        host.command("drag 385 128");
        host.command("release 385 128");
        host.command("press 241 220");
        host.command("drag 500 220");
        host.command("release 500 220");
        // A drag after the release must not move the slider, so the level stays at 15 rather than
        // going back to the left end.
        host.command("drag 241 220");
        frame = host.command("render");
        assertTrue(frame.contains("text field \"#00F9FF\"") && frame.contains("Light Level: 15/15"), frame);
        // Escape closes without applying, so the server keeps the placed white.
        assertEquals("screen: none", host.command("key 1"));
        assertEquals(0xFFFFFF, tile(host.server, pos).getColor());
    }

    @Test
    void typedColourFormsAndBadInput() {
        BlockPos pos = place(16, 64, 10);
        // Each applyText reopens the picker, since Apply closes it. Three hex digits double, as
        // #ABC gives 0xAABBCC, and the # is optional. Comma-separated decimals give RGB, as 255,
        // 128, 0 gives 0xFF8000.
        assertEquals(0xAABBCC, applyText(pos, "#ABC"));
        assertEquals(0x2050E0, applyText(pos, "#2050E0"));
        assertEquals(0xDDEEFF, applyText(pos, "def"));
        assertEquals(0x00FF7F, applyText(pos, "00ff7f"));
        assertEquals(0xFF8000, applyText(pos, "255, 128, 0"));
        // Bad input still applies a colour: 0,0,2555 gives pure blue and #12345G gives 0x012345.
        assertEquals(0x0000FF, applyText(pos, "0,0,2555"));
        assertEquals(0x012345, applyText(pos, "#12345G"));
    }

    @Test
    void applySetsColourAndLevelOnBothSidesAndClosesThePicker() {
        BlockPos pos = place(2, 64, 3);
        host.command("use" + at(pos));
        host.command("press 241 220");
        // Dragging the level slider from 241 to 399 sets level 15.
        host.command("drag 399 220");
        host.command("release 399 220");
        assertEquals(0xFF8800, typeAndApply(pos, "#F80"));
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertEquals(15, tile(host.server, pos).getLightLevel());
        assertEquals(0xFF8800, tile(host.client, pos).getColor());
        // Light and tint on both sides show that the message reached the server and the update
        // reached the client.
        assertTrue(host.command("look" + at(pos)).contains("light: server 15, client 15\nopacity: 0\ntint: 0xFF8800"));
    }

    @Test
    void messageMasksTheColourAndClampsTheLevel() {
        BlockPos pos = place(18, 64, 10);
        // 0x7F123456 keeps only its low 24 bits, 0x123456, and level 99 clamps to 15.
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(pos, 0x7F123456, 99));
        assertEquals(0x123456, tile(host.server, pos).getColor());
        assertEquals(15, tile(host.server, pos).getLightLevel());
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(pos, 0, -3));
        // Level -3 clamps to 0; it is read on the client to show that the clamped value was
        // synced.
        assertEquals(0, tile(host.client, pos).getLightLevel());
    }

    @Test
    void messageForAnUnloadedPositionABlockOutOfReachOrAnotherBlockIsIgnored() {
        BlockPos unloaded = place(0, 256, 40);
        // Height 256 serves as the unloaded position; the message there leaves the colour white.
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(unloaded, 0x123456, 9));
        assertEquals(0xFFFFFF, tile(host.server, unloaded).getColor());
        BlockPos far = place(26, 64, 10);
        // Standing nine blocks away puts the block out of reach.
        host.command("move 35 64 10");
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(far, 0x123456, 9));
        assertEquals(0xFFFFFF, tile(host.server, far).getColor());
        assertEquals(0, tile(host.server, far).getLightLevel());
        host.command("place mimerix:light_block_5 20 64 10");
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(new BlockPos(20, 64, 10), 0x123456, 9));
        // A plain light block has no colour tile, so its light stays at 5.
        assertTrue(host.command("look 20 64 10").contains("light: server 5, client 5"));
    }

    @Test
    void serverBlockUpdateSyncsTheClient() {
        BlockPos pos = place(22, 64, 10);
        tile(host.server, pos).setColor(0x00FF00);
        tile(host.server, pos).setLightLevel(9);
        IBlockState state = host.server.func_180495_p(pos);
        // A block update with flag 3 from the server world carries the server tile's colour and
        // level to the client.
        host.server.func_184138_a(pos, state, state, 3);
        assertEquals(0x00FF00, tile(host.client, pos).getColor());
        assertEquals(9, host.client.getLight(pos));
    }

    @Test
    void reloadKeepsColourAndLevel() {
        BlockPos pos = place(-40, 64, -7);
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(pos, 0xFF0080, 4));
        TileEntityColorLight before = tile(host.server, pos);
        String reload = host.command("reload");
        // Color 16711808 is 0xFF0080 written in decimal.
        assertTrue(reload.contains("reloaded -40 64 -7: {id:\"mimerix:tile_color_light\",x:-40,y:64,z:-7,Color:16711808,LightLevel:4}"), reload);
        assertNotSame(before, tile(host.server, pos));
        assertEquals(0xFF0080, tile(host.server, pos).getColor());
        assertEquals(4, tile(host.server, pos).getLightLevel());
    }

    @Test
    void glowIsTheColouredShellAndNothingAtLevelZero() {
        BlockPos pos = place(24, 64, 10);
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(pos, 0xFF8800, 15));
        // 0xFF8800 becomes rgba 1.00, 0.53 (136/255), 0.00. The 24 vertices are six faces of four,
        // and alpha is 0.60 at level 15.
        assertEquals("QUADS POSITION_COLOR: 24 vertices from (-0.00,-0.00,-0.00) to (1.00,1.00,1.00) rgba(1.00,0.53,0.00,0.60)", glowOf(pos));
        PacketHandler.INSTANCE.sendToServer(new MessageSetColorLight(pos, 0xFF8800, 0));
        // At level 0 the renderer draws no quads after its header.
        assertTrue(!glowOf(pos).startsWith("QUADS"), glowOf(pos));
    }
}
