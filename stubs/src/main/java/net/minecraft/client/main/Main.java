// Stand-in for the game's start: loads a mod through the loader, makes the worlds and plays the commands typed in.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The game's own Main has only a static main that parses launch options and starts the game. This
 * one is a test host whose constructor loads a mod and builds the worlds, and whose command method
 * plays text commands against them.
 */
public class Main {
    private final ModContainer mod;
    private final Minecraft mc;
    public final WorldServer server = new WorldServer();
    /** The client's world, or null on a dedicated server. */
    public final World client;
    private int mouseX;
    private int mouseY;

    /** Arguments: [--server] the mod class. */
    public static void main(String[] args) throws Exception {
        // The mod class is always the last argument, and only a first argument of --server makes
        // the host dedicated.
        Main host = new Main(Class.forName(args[args.length - 1]), args[0].equals("--server"));
        System.out.println(host.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println(host.command(line));
        }
    }

    public Main(Class<?> modClass, boolean dedicated) throws Exception {
        mc = dedicated ? null : new Minecraft();
        mod = Loader.instance().load(modClass, dedicated ? Side.SERVER : Side.CLIENT);
        EntityPlayerMP serverPlayer = new EntityPlayerMP(server);
        serverPlayer.setPosition(0.5, 64, 0.5);
        client = dedicated ? null : new World(true);
        if (!dedicated) {
            mc.field_71439_g = new EntityPlayerSP(client);
            mc.field_71439_g.setPosition(0.5, 64, 0.5);
            server.client = client;
        }
        NetworkRegistry.INSTANCE.server = new NetHandlerPlayServer(serverPlayer);
    }

    /** What loading registered. */
    public String describe() throws IllegalAccessException {
        StringBuilder text = new StringBuilder();
        line(text, "mod", mod.getMetadata().modId + " \"" + mod.getMetadata().name + "\" " + mod.getMetadata().version
                + (mc == null ? " on a dedicated server" : " on the client"));
        line(text, "description", mod.getMetadata().description);
        for (Field field : mod.mod.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(SidedProxy.class)) {
                line(text, "proxy", field.get(null).getClass().getName());
            }
        }
        line(text, "blocks", names(Loader.instance().blocks.getValues()));
        line(text, "items", names(Loader.instance().items.getValues()));
        line(text, "tile entities", GameRegistry.TILE_ENTITY_CLASSES.keySet());
        NetworkRegistry.INSTANCE.channels.values().forEach(channel -> line(text, "channel", channel.describe()));
        line(text, "item models", ModelLoader.MODELS.size() + " " + ModelLoader.MODELS.keySet());
        line(text, "missing models", ModelLoader.MISSING.isEmpty() ? "none" : ModelLoader.MISSING);
        line(text, "tile entity renderers", ClientRegistry.RENDERERS.entrySet().stream()
                .map(entry -> entry.getKey().getSimpleName() + " -> " + entry.getValue().getClass().getSimpleName()).collect(Collectors.toList()));
        line(text, "event listeners", MinecraftForge.EVENT_BUS.getListeners().stream()
                .map(listener -> listener instanceof Class ? ((Class<?>) listener).getName() : "a " + listener.getClass().getName()).collect(Collectors.toList()));
        return text.toString().trim();
    }

    /** Runs one command line and says what it did. */
    public String command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "place":
                    return place(words[1], pos(words, 2));
                case "use":
                    return use(pos(words, 1));
                case "look":
                    return look(pos(words, 1));
                case "reload":
                    return reload();
                case "hold":
                    return hold(words[1], words.length > 2 && words[2].equals("offhand"));
                case "move":
                    for (EntityPlayer player : players()) {
                        player.setPosition(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    }
                    return "player at " + words[1] + " " + words[2] + " " + words[3];
                case "":
                    return "";
                default:
                    return mc == null ? "no client on a dedicated server" : clientCommand(words, line);
            }
        } catch (Exception e) {
            return "error: " + e;
        }
    }

    private String clientCommand(String[] words, String line) throws Exception {
        switch (words[0]) {
            case "render":
                return render();
            case "tab":
                return tab();
            case "press":
            case "drag":
            case "release":
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.handleMouse(words[0], mouseX, mouseY);
                }
                return words[0] + " " + mouseX + "," + mouseY + "; " + screen();
            case "type":
                for (char typed : line.trim().substring(4).trim().toCharArray()) {
                    if (mc.field_71462_r != null) {
                        mc.field_71462_r.handleKey(typed, 0);
                    }
                }
                return screen();
            case "key":
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.handleKey((char) 0, Integer.parseInt(words[1]));
                }
                return screen();
            default:
                return "unknown command " + words[0] + "; commands: place, use, press, drag, release, type, key, hold, move, render, look, tab, reload";
        }
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private List<World> worlds() {
        return client == null ? Arrays.asList(server) : Arrays.asList(client, server);
    }

    private List<EntityPlayer> players() {
        List<EntityPlayer> players = new ArrayList<>();
        worlds().forEach(world -> players.add(world.player));
        return players;
    }

    private String screen() {
        return "screen: " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName());
    }

    private String place(String name, BlockPos pos) {
        Block block = Loader.instance().blocks.getValue(new ResourceLocation(name));
        if (block == null) {
            return "no block " + name;
        }
        // Sets the block in each world directly rather than syncing one side from the other.
        worlds().forEach(world -> world.setBlockState(pos, block.getDefaultState()));
        return "placed " + name + " at " + pos;
    }

    private String use(BlockPos pos) {
        StringBuilder text = new StringBuilder();
        for (World world : worlds()) {
            IBlockState state = world.func_180495_p(pos);
            // Each side gets the same activation call, with that world's player and a hit at the
            // face centre.
            boolean used = state.func_177230_c().func_180639_a(world, pos, state, world.player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
            line(text, world.side(), used);
        }
        return mc == null ? text.toString().trim() : text + screen();
    }

    private String hold(String name, boolean offhand) {
        Item item = name.equals("empty") ? null : Loader.instance().items.getValue(new ResourceLocation(name));
        ItemStack stack = item == null ? ItemStack.EMPTY : new ItemStack(item);
        for (EntityPlayer player : players()) {
            if (offhand) {
                player.offHand = stack;
            } else {
                player.mainHand = stack;
            }
        }
        return "main hand " + server.player.mainHand + ", off hand " + server.player.offHand;
    }

    private String look(BlockPos pos) {
        World world = worlds().get(0);
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // -1 means no tint: the game's block colours give -1 when no handler is registered, and a
        // dedicated server has no block colours at all.
        int tint = mc == null ? -1 : mc.func_184125_al().getColor(state, client, pos, 0);
        AxisAlignedBB collision = block.func_180646_a(state, world, pos);
        StringBuilder text = new StringBuilder();
        line(text, "block", block.getRegistryName() + " at " + pos);
        line(text, "light", "server " + server.getLight(pos) + (client == null ? "" : ", client " + client.getLight(pos)));
        line(text, "opacity", block.getLightOpacity(state, world, pos));
        line(text, "tint", tint == -1 ? "none" : String.format("0x%06X", tint));
        line(text, "collision box", collision == null ? "none" : collision);
        line(text, "selection box", block.func_185496_a(state, world, pos));
        line(text, "render type", block.func_149645_b(state));
        line(text, "layer", block.func_180664_k());
        line(text, "opaque", block.func_149662_c(state));
        line(text, "full cube", block.func_149686_d(state));
        line(text, "replaceable", block.func_176200_f(world, pos));
        line(text, "push reaction", block.func_149656_h(state));
        line(text, "pick-block", block.func_185473_a(world, pos, state));
        for (World each : worlds()) {
            TileEntity tileEntity = each.func_175625_s(pos);
            line(text, each.side() + " tile entity", tileEntity == null ? "none" : tileEntity.func_189515_b(new NBTTagCompound()));
        }
        return text.toString().trim();
    }

    private String reload() throws ReflectiveOperationException {
        StringBuilder text = new StringBuilder();
        // Each tile entity is saved to NBT, and a new one built from that tag replaces it at its
        // position. This checks that the saved tag restores the state.
        for (TileEntity tileEntity : server.tileEntities()) {
            NBTTagCompound saved = tileEntity.func_189515_b(new NBTTagCompound());
            TileEntity loaded = TileEntity.create(server, saved);
            server.setTileEntity(loaded.field_174879_c, loaded);
            line(text, "reloaded " + loaded.field_174879_c, saved);
        }
        return text.length() == 0 ? "no tile entities" : text.toString().trim();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String render() {
        // With a screen open only the screen is drawn. Otherwise the host draws the tile entity
        // renderers within 64 blocks of the client player, then posts to the RenderWorldLastEvent
        // listeners.
        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        } else {
            EntityPlayer player = mc.field_71439_g;
            for (TileEntity tileEntity : client.tileEntities()) {
                TileEntitySpecialRenderer renderer = ClientRegistry.RENDERERS.get(tileEntity.getClass());
                BlockPos pos = tileEntity.field_174879_c;
                double x = pos.func_177958_n() - player.field_70165_t;
                double y = pos.func_177956_o() - player.field_70163_u;
                double z = pos.func_177952_p() - player.field_70161_v;
                // The renderer gets the offset from the player to the block's corner; the range
                // check compares its squared length with 64 squared.
                if (renderer != null && x * x + y * y + z * z <= 64 * 64) {
                    Tessellator.DRAW_LOG.add(tileEntity.getClass().getSimpleName() + " at " + pos + ":");
                    renderer.func_192841_a(tileEntity, x, y, z, 0F, -1, 1F);
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0F));
        }
        String drawn = String.join("\n", Tessellator.DRAW_LOG);
        // Clearing the log after joining it means each render returns only its own draws.
        Tessellator.DRAW_LOG.clear();
        return drawn.isEmpty() ? "nothing drawn" : drawn;
    }

    private String tab() {
        StringBuilder text = new StringBuilder();
        for (CreativeTabs tab : CreativeTabs.TABS) {
            line(text, "tab " + I18n.func_135052_a(tab.getTranslationKey()) + " (" + tab.getTranslationKey() + ")", "icon " + tab.func_78016_d());
            NonNullList<ItemStack> stacks = new NonNullList<>();
            Loader.instance().items.getValues().forEach(item -> item.func_150895_a(tab, stacks));
            for (ItemStack stack : stacks) {
                // An item tint of -1 means no colour handler, so no tint is written.
                int tint = mc.getItemColors().getColor(stack, 0);
                line(text, "  " + stack.func_77973_b().getRegistryName(), stack.getDisplayName() + (tint == -1 ? "" : String.format(" (tint 0x%06X)", tint)));
            }
        }
        return text.toString().trim();
    }

    private static String names(Collection<? extends IForgeRegistryEntry<?>> entries) {
        return entries.size() + " " + entries.stream().map(entry -> entry.getRegistryName().toString()).collect(Collectors.toList());
    }

    private static void line(StringBuilder text, String key, Object value) {
        text.append(key).append(": ").append(value).append('\n');
    }
}
