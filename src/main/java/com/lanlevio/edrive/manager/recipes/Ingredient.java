package com.lanlevio.edrive.manager.recipes;

/**
 * One ingredient line of a recipe, as read from recipes_ingredients.
 */
public class Ingredient {
    private String id;
    private String text;

    public Ingredient(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }
}
