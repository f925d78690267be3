// Stand-in for Forge's ModelLoader: keeps item models and reports one with no model or blockstate file.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<ModelResourceLocation, Item> MODELS = new LinkedHashMap<>();
    public static final List<ModelResourceLocation> MISSING = new ArrayList<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.put(model, item);
        String assets = "assets/" + model.getNamespace() + "/";
        ClassLoader loader = ModelLoader.class.getClassLoader();
        // Ignores metadata and checks files now. Forge keys by item and metadata and reports
        // missing models later.
        if (loader.getResource(assets + "models/item/" + model.getPath() + ".json") == null
                && loader.getResource(assets + "blockstates/" + model.getPath() + ".json") == null) {
            MISSING.add(model);
            System.out.println("missing model " + model);
        }
    }
}
