/*
 * All five values are fixed by the constructor. Only id and parentId can be read back, which lets
 * a caller match each shelf to the shelf above it.
 */
package com.lanlevio.edrive.manager.recipes.model;

/**
 * A recipe shelf (structrecette). Top-level shelves have the parent id "ROOT".
 */
public class ShelveRecipe {
    private String id;
    private int ordre;
    private String parentId;
    private String nom;
    private String image;

    public ShelveRecipe(String id, int ordre, String parentId, String nom, String image) {
        this.id = id;
        this.ordre = ordre;
        this.parentId = parentId;
        this.nom = nom;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }
}
