// Stand-in for FML's game registry, with the host's crafting look-up over the recipes it keeps.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Class<? extends TileEntity>> tileEntities = new HashMap<>();
    public static final Map<String, Item> items = new HashMap<>();
    public static final Map<String, Block> blocks = new HashMap<>();
    private static final List<Recipe> recipes = new ArrayList<>();

    private static class Recipe {
        ItemStack output;
        List<String> rows = new ArrayList<>();
        Map<Character, ItemStack> key = new HashMap<>();
        List<ItemStack> ingredients = new ArrayList<>();
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntity, String id) {
        tileEntities.put(id, tileEntity);
    }

    public static void registerItem(Item item, String name) {
        items.put(name, item);
    }

    public static void registerBlock(Block block, String name) {
        blocks.put(name, block);
    }

    /** Rows of pattern characters, then pairs of a character and an Item or ItemStack. */
    public static void addShapedRecipe(ItemStack output, Object... params) {
        Recipe recipe = new Recipe();
        recipe.output = output;
        int i = 0;
        // Rows must come as separate Strings, and a Block ingredient fails the cast in stackOf,
        // whereas FML also takes a String array and Blocks.
        while (params[i] instanceof String) {
            recipe.rows.add((String)params[i++]);
        }
        for (; i < params.length; i += 2) {
            recipe.key.put((Character)params[i], stackOf(params[i + 1]));
        }
        recipes.add(recipe);
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        Recipe recipe = new Recipe();
        recipe.output = output;
        for (Object param : params) {
            recipe.ingredients.add(stackOf(param));
        }
        recipes.add(recipe);
    }

    private static ItemStack stackOf(Object ingredient) {
        return ingredient instanceof Item ? new ItemStack((Item)ingredient, 1, 0) : (ItemStack)ingredient;
    }

    /** Matches a 3x3 grid (row by row, null for an empty slot); returns a copy of the output or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid) {
        for (Recipe recipe : recipes) {
            if (recipe.rows.isEmpty() ? shapelessMatch(recipe, grid) : shapedMatch(recipe, grid)) {
                return recipe.output.copy();
            }
        }
        return null;
    }

    /** The pattern from the grid's top left corner; every other slot must be empty. */
    private static boolean shapedMatch(Recipe recipe, ItemStack[] grid) {
        for (int slot = 0; slot < 9; slot++) {
            int x = slot % 3;
            int y = slot / 3;
            boolean inside = y < recipe.rows.size() && x < recipe.rows.get(y).length();
            ItemStack wanted = inside ? recipe.key.get(recipe.rows.get(y).charAt(x)) : null;
            if (wanted == null ? grid[slot] != null : !wanted.matches(grid[slot])) {
                return false;
            }
        }
        return true;
    }

    private static boolean shapelessMatch(Recipe recipe, ItemStack[] grid) {
        List<ItemStack> left = new ArrayList<>(recipe.ingredients);
        for (ItemStack stack : grid) {
            if (stack != null && !left.remove(find(left, stack))) {
                return false;
            }
        }
        return left.isEmpty();
    }

    private static ItemStack find(List<ItemStack> wanted, ItemStack stack) {
        for (ItemStack ingredient : wanted) {
            if (ingredient.matches(stack)) {
                return ingredient;
            }
        }
        return null;
    }
}
