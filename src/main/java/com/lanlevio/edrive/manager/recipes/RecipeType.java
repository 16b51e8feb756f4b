/*
 * Maps the three recipe types to the integer keys stored in the database and back.
 */
package com.lanlevio.edrive.manager.recipes;

public enum RecipeType {
    ENTREE(2),
    DISH(3),
    DESSERT(4);


    private final int keyInDatabase;

    RecipeType(int keyInDatabase) {
        this.keyInDatabase = keyInDatabase;
    }

    public int getKeyInDatabase() {
        return keyInDatabase;
    }

    /**
     * Any key other than 2 or 3 falls through to DESSERT, so unknown keys never raise an error.
     */
    public static RecipeType getRecipeType(int keyInDatabase) {
        if(keyInDatabase == ENTREE.keyInDatabase) {
            return ENTREE;
        } else if(keyInDatabase == DISH.keyInDatabase) {
            return DISH;
        }
        return DESSERT;
    }
}
