/*
 * Contract for reading shelves, either the children of a parent id or a single shelf by id.
 */
package com.lanlevio.edrive.manager.recipes.sql;

import com.lanlevio.edrive.manager.recipes.model.ShelveRecipe;

import java.util.List;

public interface ShelveRecipeDao {

    List<ShelveRecipe> getShelvesByParentId(String parentId);

    ShelveRecipe getShelveById(String shelveId);
}
