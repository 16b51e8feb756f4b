/*
 * Declares the nat database schema as constants: each Table pairs the nat Base with a table name,
 * and each Column pairs a table with a column name and a declared type. The DAO classes build
 * Select queries from these constants and pass the same Column objects to indexOf to find
 * positions in result rows. Fields of an interface are implicitly public static final.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import com.lanlevio.sql.Base;
import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

public interface RecipeDataBase {
    Base NAT = new Base("nat");

    /**
     * ShelveRecipeDaoImpl filters on idcategorie_parent to list children and sorts them by ordre,
     * and filters on idcategorie_courant to fetch one shelf.
     */
    Table SHELVE_TABLE = new Table(NAT, "structrecette");
    Column SHELVE_ID = new Column(SHELVE_TABLE, "idcategorie_courant", Column.Type.TEXT);
    Column SHELVE_ORDRE = new Column(SHELVE_TABLE, "ordre", Column.Type.INTEGER);
    Column SHELVE_NOM = new Column(SHELVE_TABLE, "nom", Column.Type.TEXT);
    Column SHELVE_IMAGE = new Column(SHELVE_TABLE, "image", Column.Type.TEXT);
    Column SHELVE_PARENT_ID = new Column(SHELVE_TABLE, "idcategorie_parent", Column.Type.TEXT);

    Table STORE_TABLE = new Table(NAT, "available_recipes_by_store");
    Column STORE_ID = new Column(STORE_TABLE, "id_mag", Column.Type.TEXT);
    Column STORE_RECIPE_ID = new Column(STORE_TABLE, "id_recipe", Column.Type.INTEGER);

    /**
     * getRecipe reads these constants, while the other RecipeDaoImpl queries spell the same column
     * names as string literals, so renaming a column here does not reach those queries.
     */
    Table RECIPE_TABLE = new Table(NAT, "baserecette");
    Column RECIPE_ID = new Column(RECIPE_TABLE, "idrecette", Column.Type.TEXT);
    Column RECIPE_TITLE = new Column(RECIPE_TABLE, "titre", Column.Type.TEXT);
    Column RECIPE_TYPE = new Column(RECIPE_TABLE, "typerecette", Column.Type.TEXT);
    Column RECIPE_NB_PERSONNE = new Column(RECIPE_TABLE, "nbpersonne", Column.Type.INTEGER);
    Column RECIPE_TEMPS_PREPARATION = new Column(RECIPE_TABLE, "tpsprep", Column.Type.TEXT);
    Column RECIPE_TEMPS_CUISSON = new Column(RECIPE_TABLE, "tpscuisson", Column.Type.TEXT);
    Column RECIPE_DIFFICULTE = new Column(RECIPE_TABLE, "difficulte", Column.Type.TEXT);
    Column RECIPE_VIDEO = new Column(RECIPE_TABLE, "video", Column.Type.TEXT);
    Column RECIPE_IMAGE = new Column(RECIPE_TABLE, "img", Column.Type.TEXT);
    Column RECIPE_INGREDIENTS = new Column(RECIPE_TABLE, "ingredients", Column.Type.TEXT);
    Column RECIPE_PREPARATION = new Column(RECIPE_TABLE, "preparation", Column.Type.TEXT);
    Column RECIPE_CUG_ATTACHES = new Column(RECIPE_TABLE, "cugattaches", Column.Type.TEXT);

    Table INGREDIENT_TABLE = new Table(NAT, "recipes_ingredients");
    /**
     * Declared INTEGER, while baserecette.idrecette is declared TEXT; getIngredients binds the
     * recipe's id to this column.
     */
    Column INGREDIENT_RECIPE_ID = new Column(INGREDIENT_TABLE, "id_recipe", Column.Type.INTEGER);
    Column INGREDIENT_NUM = new Column(INGREDIENT_TABLE, "ingredient_num", Column.Type.INTEGER);
    Column INGREDIENT_VAR_NUM = new Column(INGREDIENT_TABLE, "ingredient_variation_num", Column.Type.INTEGER);
    Column INGREDIENT_ID = new Column(INGREDIENT_TABLE, "id_ingredient", Column.Type.INTEGER);
    /**
     * Declared TEXT, yet IngredientDaoImpl passes each value to Integer.parseInt to use it as the
     * multimap key.
     */
    Column INGREDIENT_VAR_VALUE = new Column(INGREDIENT_TABLE, "ingredient_variation_value", Column.Type.TEXT);
    Column INGREDIENT_TEXT = new Column(INGREDIENT_TABLE, "ingredient_variation_text", Column.Type.TEXT);

    Table INGREDIENT_FAMILY_TABLE = new Table(NAT, "ingredient_ingredient_family");
    Column FAMILY_INGREDIENT_ID = new Column(INGREDIENT_FAMILY_TABLE, "id_ingredient", Column.Type.INTEGER);
    Column FAMILY_FAMILY_ID = new Column(INGREDIENT_FAMILY_TABLE, "id_ingredient_family", Column.Type.INTEGER);

    Table CUG_FAMILY_TABLE = new Table(NAT, "cug_ingredient_family");
    Column CUG_FAMILY_ID = new Column(CUG_FAMILY_TABLE, "id_ingredient_family", Column.Type.INTEGER);
    Column CUG_FAMILY_CUG = new Column(CUG_FAMILY_TABLE, "cug", Column.Type.TEXT);

    /**
     * getRecipeIdForCug queries its own literal table name, recettes_for_cug, instead of this
     * constant.
     */
    Table PRODUCTS_TABLE = new Table(NAT, "recipe_for_cug");
    Column PRODUCTS_RECIPE = new Column(PRODUCTS_TABLE, "id_recipe", Column.Type.INTEGER);
    Column PRODUCTS_CUG = new Column(PRODUCTS_TABLE, "cug", Column.Type.TEXT);

    Table TAGS_TABLE = new Table(NAT, "recipes_tag");
    Column TAGS_RECIPE_ID = new Column(TAGS_TABLE, "id_recipe", Column.Type.INTEGER);
    Column TAGS_ID = new Column(TAGS_TABLE, "id_tag", Column.Type.TEXT);

    Table TAGS_DESCRIPTION = new Table(NAT, "tag_description");
    Column TAGS_DESC_ID = new Column(TAGS_DESCRIPTION, "id_tag", Column.Type.TEXT);
    Column TAGS_DESC_NAME = new Column(TAGS_DESCRIPTION, "tag_description", Column.Type.TEXT);
}
